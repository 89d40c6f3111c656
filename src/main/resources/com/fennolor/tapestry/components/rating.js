/*
 * RatingField: shows each field's radios as stars. The star of the checked radio and every star
 * before it show the selected image, the rest the unselected one; clicking a star checks its radio.
 */
(function () {
	function update(field) {
		var radios = field.querySelectorAll("input[type=radio]");
		var stars = field.querySelectorAll("img.rating-star");
		var checked = -1;
		for (var i = 0; i < radios.length; i++) {
			if (radios[i].checked) {
				checked = i;
			}
		}
		for (var j = 0; j < stars.length; j++) {
			stars[j].src = field.getAttribute(j <= checked ? "data-selected" : "data-unselected");
		}
	}

	function init(field) {
		var radios = field.querySelectorAll("input[type=radio]");
		var stars = field.querySelectorAll("img.rating-star");
		for (var i = 0; i < stars.length; i++) {
			stars[i].onclick = (function (radio) {
				return function () {
					radio.checked = true;
					update(field);
				};
			})(radios[i]);
			radios[i].onchange = function () {
				update(field);
			};
		}
		field.className += " rating-active";
		update(field);
	}

	window.addEventListener("load", function () {
		var fields = document.querySelectorAll("div.rating");
		for (var i = 0; i < fields.length; i++) {
			init(fields[i]);
		}
	});
})();
