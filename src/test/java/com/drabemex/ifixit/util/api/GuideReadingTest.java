package com.drabemex.ifixit.util.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.drabemex.ifixit.model.drabemex.Site;
import com.drabemex.ifixit.model.guide.Guide;
import com.drabemex.ifixit.model.guide.GuideInfo;
import com.drabemex.ifixit.model.search.GuideSearchResult;
import com.drabemex.ifixit.model.search.SearchResult;
import com.drabemex.ifixit.model.search.TopicSearchResult;
import com.drabemex.ifixit.model.topic.TopicNode;
import com.drabemex.ifixit.ui.search.SearchAdapter;

import org.junit.Test;

import java.util.ArrayList;

public class GuideReadingTest extends ApiTestCase {

   @Test
   public void viewsAGuideWithStepsAndComments() throws Exception {
      // Guide 1000 is the public battery guide, with two steps and a reply to comment 10.
      Guide guide = ok(ApiCall.viewGuide(1000), ApiEvent.ViewGuide.class).getResult();

      assertEquals("Replace the battery", guide.mTitle);
      assertTrue(guide.isPublic());
      assertFalse(guide.isNewGuide());
      assertEquals(2, guide.getSteps().size());
      assertEquals("Plug in the new one", guide.getStep(1).mLines.get(1).getTextRaw());
      assertEquals("It did, thanks", guide.getComments().get(0).mReplies.get(0).mTextRaw);
      assertEquals(10, guide.getComments().get(0).mReplies.get(0).mParentid);
   }

   @Test
   public void listsGuidesPageByPage() throws Exception {
      // The first call returns two guides; the second returns only one, the fan guide 1002.
      ArrayList<GuideInfo> first = ok(ApiCall.guides(2, 0), ApiEvent.Guides.class).getResult();
      ArrayList<GuideInfo> second = ok(ApiCall.guides(2, 2), ApiEvent.Guides.class).getResult();

      assertEquals(2, first.size());
      assertEquals(1, second.size());
      assertEquals("Clean the fan", second.get(0).mTitle);
      assertEquals(1002, second.get(0).mGuideid);
   }

   @Test
   public void searchFindsGuidesAndTopicsAndShowsThem() throws Exception {
      ArrayList<SearchResult> guides = ok(ApiCall.search("replace"), ApiEvent.Search.class)
       .getResult();
      // The filter rides in the query string; with "topic" it leaves only the Phone topic.
      ArrayList<SearchResult> topics = ok(ApiCall.search("phone?filter=topic"),
       ApiEvent.Search.class).getResult();

      assertEquals(2, guides.size());
      assertEquals("Replace the screen", ((GuideSearchResult)guides.get(1)).mGuideInfo.mTitle);
      assertEquals(1, topics.size());
      assertEquals("Phone", ((TopicSearchResult)topics.get(0)).mTitle);
      // SearchAdapter shows a guide result's title in the row's text1 view.
      TextView row = new SearchAdapter(guides, mActivity).getView(0, null, new ListView(mActivity))
       .findViewById(android.R.id.text1);
      assertEquals("Replace the battery", row.getText().toString());
   }

   @Test
   public void readsTheTopicTree() throws Exception {
      TopicNode root = ok(ApiCall.topicList(), ApiEvent.TopicList.class).getResult();

      // The root has two children: Electronics, whose second child Laptop is a leaf, and a second
      // child that is itself a leaf.
      assertTrue(root.isRoot());
      assertEquals(2, root.getChildren().size());
      TopicNode electronics = root.getChildren().get(0);
      assertEquals("Electronics", electronics.getDisplayName());
      assertEquals("Laptop", electronics.getChildren().get(1).getName());
      assertTrue(electronics.getChildren().get(1).isLeaf());
      assertTrue(root.getChildren().get(1).isLeaf());
   }

   @Test
   public void readsTheSitesAndTheSiteInfo() throws Exception {
      ArrayList<Site> sites = ok(ApiCall.sites(), ApiEvent.Sites.class).getResult();
      Site info = ok(ApiCall.siteInfo(), ApiEvent.SiteInfo.class).getResult();

      assertEquals(2, sites.size());
      assertEquals("Sewing Site", sites.get(1).mTitle);
      // Of the two sites, the second is the sewing one and is not iFixit; the site info is the
      // "Repair Site" title that SearchTest waits for.
      assertFalse(sites.get(1).isIfixit());
      assertEquals("Repair Site", info.mTitle);
      assertTrue(info.isIfixit());
   }
}
