package com.fennolor.tapestry.components;

import java.util.ArrayList;
import java.util.List;

import org.apache.tapestry.annotations.Component;
import org.apache.tapestry.annotations.Inject;
import org.apache.tapestry.annotations.Parameter;
import org.apache.tapestry.annotations.Persist;
import org.apache.tapestry.corelib.components.Delegate;
import org.apache.tapestry.corelib.components.GridPager;
import org.apache.tapestry.corelib.components.Loop;
import org.apache.tapestry.corelib.data.GridPagerPosition;
import org.apache.tapestry.grid.GridDataSource;
import org.apache.tapestry.ioc.services.TypeCoercer;

/**
 * A loop that renders its body for one page of its source at a time, with a pager of page links.<br>
 * <br>
 * <b>source</b> is a mandatory parameter: a List, an array or a GridDataSource.<br>
 * <b>value</b> receives the current item before the body renders.<br>
 * <b>rowsPerPage</b> is the number of items on a page. Defaults to 25.<br>
 * <b>pagerPosition</b> is top, bottom, both or none. Defaults to bottom.<br>
 */
public class PagedLoop
{
	@Parameter(required = true)
	private Object _source;

	@Parameter
	private Object _value;

	@Parameter("25")
	private int _rowsPerPage;

	@Parameter(value = "bottom", defaultPrefix = "literal")
	private GridPagerPosition _pagerPosition;

	@Persist
	private int _currentPage = 1;

	@Inject
	private TypeCoercer _typeCoercer;

	private GridDataSource _dataSource;

	private List<Object> _pageItems;

	@Component(parameters = {"source=dataSource", "rowsPerPage=rowsPerPage", "currentPage=currentPage"})
	private GridPager _pager;

	@Component(parameters = "to=pagerTop")
	private Delegate _pagerTop;

	@Component(parameters = "to=pagerBottom")
	private Delegate _pagerBottom;

	@Component(parameters = {"source=pageItems", "value=value"})
	private Loop _loop;

	void setupRender()
	{
		_dataSource = _typeCoercer.coerce(_source, GridDataSource.class);

		int startIndex = (_currentPage - 1) * _rowsPerPage;
		int endIndex = Math.min(startIndex + _rowsPerPage, _dataSource.getAvailableRows()) - 1;

		_dataSource.prepare(startIndex, endIndex, null, true);

		_pageItems = new ArrayList<Object>();
		for (int i = startIndex; i <= endIndex; i++)
		{
			_pageItems.add(_dataSource.getRowValue(i));
		}
	}

	public GridDataSource getDataSource()
	{
		return _dataSource;
	}

	public List<Object> getPageItems()
	{
		return _pageItems;
	}

	public Object getValue()
	{
		return _value;
	}

	public void setValue(Object value)
	{
		_value = value;
	}

	public int getRowsPerPage()
	{
		return _rowsPerPage;
	}

	public int getCurrentPage()
	{
		return _currentPage;
	}

	public void setCurrentPage(int currentPage)
	{
		_currentPage = currentPage;
	}

	public Object getPagerTop()
	{
		return _pagerPosition.isMatchTop() ? _pager : null;
	}

	public Object getPagerBottom()
	{
		return _pagerPosition.isMatchBottom() ? _pager : null;
	}
}
