/*
 * Builds the wizard's root page list from whatever pages the parent model provides, then appends
 * two free-text pages. The first asks for the guide title. The second asks for the introduction,
 * and its description includes the current topic name in lower case.
 */
package com.drabemex.ifixit.ui.guide.create;

import android.content.Context;

import com.drabemex.ifixit.App;
import com.drabemex.ifixit.R;
import com.drabemex.ifixit.model.guide.wizard.EditTextPage;
import com.drabemex.ifixit.model.guide.wizard.Page;
import com.drabemex.ifixit.model.guide.wizard.PageList;

public class GuideIntroEditWizardModel extends GuideIntroWizardModel {

    public GuideIntroEditWizardModel(Context context) {
        super(context);
    }

    @Override
    public PageList onNewRootPageList() {
        App app = App.get();

        String topic = app.getTopicName();

        Page text = new EditTextPage(this)
                .setDescription(app.getString(R.string.title_str))
                .setHint(app.getString(R.string.enter_text))
                .setTitle(app.getString(R.string.title_page_title));

        Page intro = new EditTextPage(this)
                .setDescription(app.getString(R.string.introduction_desc_str, topic.toLowerCase()))
                .setHint(app.getString(R.string.enter_text))
                .stripNewlines(false)
                .setTitle(app.getString(R.string.intro_page_title));

        PageList newPageList= super.onNewRootPageList();

        // Added after the parent's pages, so the title page comes before the introduction page.
        newPageList.add(text);
        newPageList.add(intro);

        return newPageList;
    }
}
