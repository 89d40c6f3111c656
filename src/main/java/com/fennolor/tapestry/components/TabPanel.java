package com.fennolor.tapestry.components;

import java.util.Map;

import org.apache.tapestry.ComponentResources;
import org.apache.tapestry.MarkupWriter;
import org.apache.tapestry.annotations.AfterRenderTemplate;
import org.apache.tapestry.annotations.BeforeRenderTemplate;
import org.apache.tapestry.annotations.Environmental;
import org.apache.tapestry.annotations.Inject;
import org.apache.tapestry.annotations.Parameter;
import org.apache.tapestry.annotations.SetupRender;

/**
 * TabPanel is a component that affords you the view components as a container for other components within the custom TabGroup component.
 * These are components on the page meant to be wrapped by the TabGroup and TabNavigation component.
 * TabPanels provide the information required by the TabNavigation component to render tabs, 
 * like a title on your page as well as the content to be displayed in that tab.
 */
public class TabPanel 
{
	@Inject
	private ComponentResources _resources;

	@Environmental
	private Map<String, Object> _data;

	@Parameter(value="prop:componentResources.id",defaultPrefix="literal")
	private String _id;

	/**
	 * Without an explicit title, the panel id is shown on the tab.
	 */
	@Parameter(value="prop:componentResources.id",defaultPrefix="literal")
	private String _title;

	@Parameter(value="prop:componentResources.elementName", defaultPrefix="literal")
	private String _elementName;
	
	public String getTitle()
	{
		return _title;
	}
	
	public String getId()
	{
		return _id;
	}

	/**
	 * Returning false skips rendering this panel, so only the active one renders. If nothing is
	 * active yet, the first panel to render makes itself active, which is how the first declared
	 * panel becomes the default. Ids are compared ignoring case.
	 */
	@SetupRender
	boolean setupComponent()
	{
		// obtain the active panel id from the data the tabgroup pushed into the environment
		String activePanelId = (String)_data.get("activePanelId");

		if (activePanelId == null)
		{
			//set the default main panel if none have been set yet
			activePanelId = getId();
			_data.remove("activePanelId");
			_data.put("activePanelId", activePanelId);
		}

		if (activePanelId.equalsIgnoreCase(getId()))
		{
			return true;		
		}

		return false;
	}

	@BeforeRenderTemplate
	void renderBeginTag(final MarkupWriter writer)
	{
		if (_elementName!= null)
		{
			writer.element(_elementName);

			writer.attributes("id", getId());

			_resources.renderInformalParameters(writer);
		}
	}

	@AfterRenderTemplate
	void renderEndTag(final MarkupWriter writer)
	{
		if (_elementName!= null)
		{
			writer.end();
		}
	}
}
