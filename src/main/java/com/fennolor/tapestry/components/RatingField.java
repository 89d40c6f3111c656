package com.fennolor.tapestry.components;

import com.fennolor.tapestry.internal.EnvironmentData;
import com.fennolor.tapestry.internal.GenericValueEncoder;
import com.fennolor.tapestry.internal.InternalUtils;
import com.fennolor.tapestry.internal.LongValueEncoder;
import com.fennolor.tapestry.internal.StringValueEncoder;

import java.util.List;

import org.apache.tapestry.Asset;
import org.apache.tapestry.MarkupWriter;
import org.apache.tapestry.PageRenderSupport;
import org.apache.tapestry.ValueEncoder;
import org.apache.tapestry.annotations.Component;
import org.apache.tapestry.annotations.Inject;
import org.apache.tapestry.annotations.Parameter;
import org.apache.tapestry.annotations.Path;
import org.apache.tapestry.annotations.SetupRender;
import org.apache.tapestry.corelib.base.AbstractField;
import org.apache.tapestry.corelib.components.Label;
import org.apache.tapestry.corelib.components.Loop;
import org.apache.tapestry.corelib.components.Radio;
import org.apache.tapestry.corelib.components.RadioGroup;
import org.apache.tapestry.services.Environment;
import org.apache.tapestry.services.FormSupport;
import org.apache.tapestry.util.EnumValueEncoder;

/**
 * This component simulates a multi star selection, rendered as a group of radio buttons.<br>
 * <br>
 * <b>source</b> is a mandatory parameter. It can be a String, which is converted by
 * {@link InternalUtils#convertStringToListOfStrings(String)}, or an array, which is converted by
 * {@link InternalUtils#convertArrayToListOfObjects(Object[])}.<br>
 * <b>value</b> is a mandatory parameter that receives the selected value.<br>
 * <b>encoder</b> is optional. Without it, {@link LongValueEncoder} is used for Long values,
 * {@link EnumValueEncoder} for enums, {@link StringValueEncoder} for strings and
 * {@link GenericValueEncoder} for anything else.<br>
 * <b>selectedImage</b> is the Asset referencing the image used when the rating is at the position or lower. Defaults to rating_default_selected.gif<br>
 * <b>unselectedImage</b> is the Asset referencing the image used when the rating is higher. Defaults to rating_default_unselected.gif<br>
 */
public class RatingField <T> extends AbstractField 
{
	/**
	 * Defaults to this component's own id when none is bound.
	 */
	@Parameter(value="prop:componentResources.id",defaultPrefix="literal")
	private String _id;

	@Parameter(required=true)
	private T _value;
	
	@Parameter(required=true)
	private Object _source; 
	
	private List < ? extends Object> _listSource;
	
	@Parameter
	private ValueEncoder < ?> _encoder;

	@Parameter(required=false)
	private Asset _selectedImage;

	@Parameter(required=false)
	private Asset _unselectedImage;
	
	@Inject
	private Environment _environment;

	@Inject
	private PageRenderSupport _pageRenderSupport;

	@Inject 
	@Path("rating.css")
	private Asset _styleSheet;

	@Inject 
	@Path("rating_default_selected.gif")
	private Asset _defaultSelectedImage;

	@Inject 
	@Path("rating_default_unselected.gif")
	private Asset _defaultUnselectedImage;

	@Component(parameters={"value=prop:value","encoder=encoder"})
	private RadioGroup _radioGroup;

	@Component(parameters={"source=prop:source","value=loopValue"})
	private Loop _loop;

	private T _loopValue;

	@Component(parameters={"value=loopValue","label=prop:radioLabel"})
	private Radio _radio;

	@Component(parameters="for=radio")
	private Label _label;
	
	@Inject
	@Path("rating.js")
	private Asset _ratingScript;
	
	
	public String getId()
	{
		return _id;
	}
	
	public T getValue()
	{
		return _value;
	}
	
	public void setValue(T value)
	{
		this._value = value;
	}
	
	public Asset getUnselectedImage()
	{
		if (_unselectedImage == null)
		{
			return _defaultUnselectedImage;
		}
		
		return _unselectedImage;
	}

	public Asset getSelectedImage()
	{
		if (_selectedImage == null)
		{
			return _defaultSelectedImage;
		}

		return _selectedImage;
	}

	/**
	 * An explicit encoder always wins; otherwise the choice follows the runtime type of the
	 * current value, so a null value falls through to GenericValueEncoder.
	 */
	@SuppressWarnings("unchecked")
	public ValueEncoder <?> getEncoder() 
	{
		if (_encoder!=null)
		{
			return _encoder;
		}

		if (getValue() instanceof Long)
		{
			return new LongValueEncoder();
		}
		else if (getValue() instanceof Enum)
		{
			return new EnumValueEncoder((Class)getValue().getClass());
		}
		else if (getValue() instanceof String)
		{
			return new StringValueEncoder();
		}
		else
		{
			// Built from the converted list, so initSource must already have run in this request.
			return new GenericValueEncoder(getSource());
		}
	}

	/**
	 * Called per Radio while the Loop iterates, so the current loop value is the label.
	 */
	public String getRadioLabel()
	{
		return _loopValue.toString();
	}

	public Object getLoopValue() 
	{
		return _loopValue;
	}
	
	public void setLoopValue(T loopValue)
	{
		_loopValue = loopValue;
	}

	public List<? extends Object> getSource() 
	{
		return _listSource;
	}

	/**
	 * The script and stylesheet must reach the head once per render even with several rating
	 * fields; the flag is shared through the environment.
	 */
	@SetupRender
	void setupComponent(MarkupWriter writer)
	{
		//the script and stylesheet links are written into the head only once per render
		if (!getIsHeadWritten())
		{
			org.apache.tapestry.dom.Element head = writer.getDocument().find("html/head");
			_pageRenderSupport.addScriptLink(_ratingScript);
			head.element("link", "type", "text/css", "href", _styleSheet.toClientURL(), "rel", "stylesheet");
			setIsHeadWritten(true);
		}
		//convert the source into a list
		initSource();
	}
	
	/**
	 * setupComponent does not run on submission, so the list is rebuilt here for getSource and a
	 * GenericValueEncoder.
	 */
	@Override
	@SuppressWarnings("unchecked")
	protected void processSubmission(FormSupport formSupport, String controlName) 
	{
		initSource();
	}
	
	/**
	 * No EnvironmentData or no key yet means the head links have not been written.
	 */
	private boolean getIsHeadWritten()
	{
		EnvironmentData ed = _environment.peek(EnvironmentData.class);
		if (ed == null)
			return false;
		String key = "isRatingHeadSet";
		if (ed.containsKey(key))
		{
			return (Boolean) ed.get(key);
		}
		return false;
	}
	
	/**
	 * Pushes the data so that later peeks in the same render see the flag.
	 */
	@SuppressWarnings("unchecked")
	private void setIsHeadWritten(Boolean value)
	{
		EnvironmentData ed = _environment.peek(EnvironmentData.class);
		if (ed == null)
		{
			ed = new EnvironmentData();
		}
		String key = "isRatingHeadSet";
		ed.put(key, value);
		_environment.push(EnvironmentData.class, ed);
	}

	/**
	 * A String becomes a list of strings and an Object array a list of its elements; any other
	 * source leaves _listSource unchanged.
	 */
	@SuppressWarnings("unchecked")
	private void initSource()
	{
		if (_source instanceof String){
			_listSource = InternalUtils.convertStringToListOfStrings((String) _source);
		}
		//check if it is an array
		else if (_source != null && _source.getClass().isArray())
		{
			_listSource = InternalUtils.convertArrayToListOfObjects((Object[]) _source);
		}
	}
}
