package com.fennolor.tapestry.components;

import java.util.HashMap;
import java.util.Map;

import org.apache.tapestry.ComponentResources;
import org.apache.tapestry.MarkupWriter;
import org.apache.tapestry.annotations.AfterRender;
import org.apache.tapestry.annotations.AfterRenderTemplate;
import org.apache.tapestry.annotations.BeforeRenderTemplate;
import org.apache.tapestry.annotations.BeginRender;
import org.apache.tapestry.annotations.Inject;
import org.apache.tapestry.annotations.Parameter;
import org.apache.tapestry.services.Environment;

/**
 * The TabGroup component is a passive container component for grouping a series of TabPanel components. 
 * The only parameter of interest is activePanel. All TabPanel components have unique id's and the default panel is the first panel in the collection (order of declaration). 
 * You can set the default panel by explicitly setting the activePanel parameter.
 */
public class TabGroup 
{
	@Inject
	private ComponentResources _resources;

	@Inject
	private Environment _environment;

	@Parameter(value = "prop:componentResources.id", defaultPrefix = "literal")
	private String _id;

	@Parameter(value = "prop:componentResources.elementName", defaultPrefix = "literal")
	private String _elementName;

	@Parameter(defaultPrefix = "literal")
	private String _activePanel;

	public String getId()
	{
		return _id;
	}

	protected String getActivePanel()
	{
		return _activePanel;
	}

	protected void setActivePanel(String id)
	{
		_activePanel = id;
	}

	@BeginRender
	void setup()
	{
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tabGroupId", getId());
		map.put("activePanelId", _activePanel);
		_environment.push(Map.class, map);
	}

	@BeforeRenderTemplate
	void renderBeginTag(final MarkupWriter writer)
	{
		// elementName defaults to the template element; when it is null no wrapper tag or id
		// attribute is written and only the body renders.
		if (_elementName != null)
		{
			writer.element(_elementName);

			writer.attributes("id", getId());

			_resources.renderInformalParameters(writer);
		}
	}

	@AfterRenderTemplate
	void renderEndTag(final MarkupWriter writer)
	{
		if (_elementName != null)
		{
			// finalize closing tags
			writer.end();
		}
	}

	@AfterRender
	void cleanup()
	{
		_environment.pop(Map.class);
	}
}
