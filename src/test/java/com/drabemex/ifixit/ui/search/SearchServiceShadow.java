// Stand-in for the device's search service, which Robolectric leaves empty (tests only).
package com.drabemex.ifixit.ui.search;

import android.app.SearchManager;
import android.app.SearchableInfo;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.xmlpull.v1.XmlPullParser;

import java.lang.reflect.Method;

/** Stand-in for the device's search service: finds an activity's searchable as the system does. */
@Implements(SearchManager.class)
public class SearchServiceShadow {
   /**
    * Meta-data key under which an activity names its searchable XML resource; it decides whether
    * an activity is searchable itself and supplies the resource id that is parsed.
    */
   private static final String SEARCHABLE = "android.app.searchable";

   @Implementation
   protected SearchableInfo getSearchableInfo(ComponentName name) throws Exception {
      Context app = RuntimeEnvironment.getApplication();
      PackageManager pm = app.getPackageManager();
      ActivityInfo info = pm.getActivityInfo(name, PackageManager.GET_META_DATA);
      if (info.metaData == null || !info.metaData.containsKey(SEARCHABLE)) {
         Bundle appData = pm.getApplicationInfo(name.getPackageName(), PackageManager.GET_META_DATA).metaData;
         String ref = appData == null ? null : appData.getString("android.app.default_searchable");
         if (ref == null) {
            return null;
         }
         name = new ComponentName(name.getPackageName(),
          ref.startsWith(".") ? name.getPackageName() + ref : ref);
         info = pm.getActivityInfo(name, PackageManager.GET_META_DATA);
      }
      // The XML is parsed by SearchableInfo's own non-public static parser, reached through
      // reflection, so the result is built the same way the framework builds it.
      Method parse = SearchableInfo.class.getDeclaredMethod("getActivityMetaData", Context.class,
       XmlPullParser.class, ComponentName.class);
      parse.setAccessible(true);
      // The component passed in is the resolved one, so after the fallback the result names the
      // default searchable activity rather than the one asked about.
      return (SearchableInfo) parse.invoke(null, app,
       app.getResources().getXml(info.metaData.getInt(SEARCHABLE)), name);
   }
}
