package com.fennolor.tapestry.components;

import org.apache.tapestry.ComponentResources;
import org.apache.tapestry.MarkupWriter;
import org.apache.tapestry.annotations.AfterRenderTemplate;
import org.apache.tapestry.annotations.BeforeRenderTemplate;
import org.apache.tapestry.annotations.Inject;
import org.apache.tapestry.annotations.Parameter;
import org.apache.tapestry.annotations.SetupRender;
import org.apache.tapestry.annotations.SupportsInformalParameters;

/**
 * This component allows you to render any valid HTML element.
 * For example, if you want to render a 'span', put this tag into your view:
 * &lt;div id="colorBox" style="background:#41A862" t:type="tt:Element" t:elementName="span"  t:id="colorBox" /&gt;
 * This will render "span" instead of the "div".
 * An element name of "null" renders no element at all, only the body.
 */
@SupportsInformalParameters
public class Element
{
    @Inject
    private ComponentResources _resources;
    
    @Parameter(defaultPrefix="literal")
    private String _elementName;

    // The element written around the body; the parameter's binding may be read-only, so the
    // choice is kept here.
    private String _renderedName;

    @SetupRender
    void setup()
    {
        // The literal "null" means no tag at all; clearing the name makes before() and after()
        // both skip, so only the body renders.
        _renderedName = _elementName;
        if ("null".equals(_elementName))
        {
            _renderedName = null;
        }
    }

    @BeforeRenderTemplate
    void before(final MarkupWriter writer)
    {
        if (_renderedName != null)
        {
            writer.element(_renderedName);

            // Informal parameters must be written right after element() so they land on the tag
            // just opened.
            _resources.renderInformalParameters(writer);
        }
    }

    @AfterRenderTemplate
    void after(final MarkupWriter writer)
    {
        if (_renderedName != null)
        {
            // Guarded by the same check as before(), so end() only closes a tag that was opened.
            writer.end();
        }
    }
}
