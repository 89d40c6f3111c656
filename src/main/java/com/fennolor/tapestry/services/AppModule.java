package com.fennolor.tapestry.services;

import org.apache.tapestry.ioc.Configuration;
import org.apache.tapestry.services.ComponentClassResolver;
import org.apache.tapestry.services.LibraryMapping;

/**
 * The library's module: maps the "tt" prefix to the library's components, so that a page can
 * use t:type="tt:Element". Named in the jar manifest's Tapestry-Module-Classes.
 */
public class AppModule
{
    public static void contributeComponentClassResolver(Configuration<LibraryMapping> configuration)
    {
        configuration.add(new LibraryMapping("tt", "com.fennolor.tapestry"));
    }

    /**
     * Tapestry 5.0.5 names a library's component "tt/Element"; this lets a template write it
     * "tt:Element" as well.
     */
    public static ComponentClassResolver decorateComponentClassResolver(Object delegate)
    {
        final ComponentClassResolver resolver = (ComponentClassResolver) delegate;

        return new ComponentClassResolver()
        {
            public String resolveComponentTypeToClassName(String componentType)
            {
                return resolver.resolveComponentTypeToClassName(componentType.replace(':', '/'));
            }

            public String resolvePageNameToClassName(String logicalPageName)
            {
                return resolver.resolvePageNameToClassName(logicalPageName);
            }

            public boolean isPageName(String pageName)
            {
                return resolver.isPageName(pageName);
            }

            public String resolvePageClassNameToPageName(String pageClassName)
            {
                return resolver.resolvePageClassNameToPageName(pageClassName);
            }

            public String canonicalizePageName(String pageName)
            {
                return resolver.canonicalizePageName(pageName);
            }

            public String resolveMixinTypeToClassName(String mixinType)
            {
                return resolver.resolveMixinTypeToClassName(mixinType);
            }
        };
    }
}
