package com.fennolor.tapestry.components;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.tapestry.ComponentResources;
import org.apache.tapestry.MarkupWriter;
import org.apache.tapestry.annotations.AfterRenderTemplate;
import org.apache.tapestry.annotations.BeforeRenderTemplate;
import org.apache.tapestry.annotations.Component;
import org.apache.tapestry.annotations.Environmental;
import org.apache.tapestry.annotations.Inject;
import org.apache.tapestry.annotations.OnEvent;
import org.apache.tapestry.annotations.Parameter;
import org.apache.tapestry.annotations.Persist;
import org.apache.tapestry.annotations.SetupRender;
import org.apache.tapestry.corelib.components.ActionLink;
import org.apache.tapestry.corelib.components.Loop;

/**
 * TabNavigation serves as a view component to display and render tabs.
 * The user specifies the panel ids that the TabNavigation references in the order they are to appear.
 * The panel ids within this string must match exactly the panel ids as declared on your page.
 * As an example:	 
 * <t:tabnavigation panels="tab1,tab2,tab3" />
 */
public class TabNavigation 
{
	@Inject
	private ComponentResources _resources;

	//the data the tabgroup pushed into the environment.  See setupComponent
	@Environmental
	private Map<String, Object> _data;

	@Parameter(value="prop:componentResources.id",defaultPrefix="literal")
	private String _id;

	@Parameter(value="prop:componentResources.elementName",defaultPrefix="literal")
	private String _elementName;

	@Parameter(defaultPrefix="literal")
	private String _panels;

	/**
	 * Kept in the user's session so the tab picked by a link click is still active on the following
	 * render.
	 */
	@Persist
	private String _activatedPanelId;

	@Component(parameters={"source=links","value=currentLink"})
	private Loop _linkLoop;

	/**
	 * The panel id is the event context and arrives as valueChosen's argument.
	 */
	@Component(parameters={"title=currentLink.title","context=currentLink.id"})
	private ActionLink _tabSelect;

	//the tab panel of the current loop iteration
	private TabPanel _currentLink;

	//holds the panels to be displayed on this page
	private List<TabPanel> _tabPanels= new ArrayList<TabPanel>();

	public String getId()
	{
		return _id == null ? _resources.getNestedId() : _id;
	}

	public List<TabPanel> getLinks()
	{
		return _tabPanels;
	}

	public TabPanel getCurrentLink()
	{
		return _currentLink;
	}

	public void setCurrentLink(TabPanel value)
	{
		_currentLink = value;
	}

	/**
	 * Cleared first so a reused instance does not pile up panels across renders. Each listed id is
	 * looked up as a component embedded directly in the page and cast to TabPanel.
	 */
	@SetupRender
	void setupComponent()
	{
		if (_tabPanels.size() > 0)
		{
			_tabPanels.clear();
		}

		//look up each tab panel on the page
		for (String id : getPanelIds())
		{
			TabPanel p = (TabPanel)_resources.getPage().getComponentResources().getEmbeddedComponent(id);
			_tabPanels.add(p);
		}

		// Overrides the map only after a tab was clicked. This runs in SetupRender, so the
		// navigation must render before the panels in the group or a panel will already have
		// claimed the active id.
		if (_activatedPanelId !=null)
		{
			//this is the call that sets the active panel
			_data.remove("activePanelId");
			_data.put("activePanelId", _activatedPanelId);
		}
	}

	@BeforeRenderTemplate
	void renderBeginTag(final MarkupWriter writer)
	{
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
			//finalize closing tags
			writer.end();
		}
	}


	@OnEvent(component="tabSelect")
	void valueChosen(String panelId)
	{
		_activatedPanelId = panelId;
	}

	/**
	 * Splits on commas and trims, e.g. "tab1, tab2" gives ["tab1", "tab2"]; null or empty gives an
	 * empty list, and an empty token stays as an empty id.
	 */
	private List<String> getPanelIds()
	{
		List<String> result = new ArrayList<String>();
		if (_panels != null && _panels.length() > 0)
		{
			String[] tokens = _panels.split(",");

			for (String t : tokens)
			{
				result.add(t.trim());
			}
		}

		return result;
	}
}
