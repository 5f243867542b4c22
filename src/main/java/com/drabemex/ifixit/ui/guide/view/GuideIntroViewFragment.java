/*
 * Shows the title and introduction of the guide passed through newInstance, with every iframe tag
 * stripped from the text. If there is an iframe, the WebView above the text is made visible and
 * loads the first iframe's src. Listener classes on the WebView handle chrome, page loading,
 * touches (given the src) and layout (given the WebView).
 */
package com.drabemex.ifixit.ui.guide.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.drabemex.ifixit.R;
import com.drabemex.ifixit.model.guide.Guide;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A guide's first page: its title and introduction, with the video or page that the
 * introduction embeds as an iframe shown 16:9 above the text.
 */
public class GuideIntroViewFragment extends Fragment {
    private static final String GUIDE_KEY = "GUIDE_KEY";
    /**
     * Matches an opening iframe tag with a double-quoted src, then optional whitespace and an
     * optional closing tag; group 1 is the src. In <iframe width="5" src="a"></iframe>, group 1 is
     * "a". A single-quoted src does not match.
     */
    private static final Pattern IFRAME =
     Pattern.compile("<iframe[^>]*\\ssrc=\"([^\"]*)\"[^>]*>\\s*(</iframe>)?");

    public static GuideIntroViewFragment newInstance(Guide guide) {
        GuideIntroViewFragment fragment = new GuideIntroViewFragment();
        Bundle args = new Bundle();
        args.putSerializable(GUIDE_KEY, guide);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
     Bundle savedInstanceState) {
        Guide guide = (Guide) getArguments().getSerializable(GUIDE_KEY);
        View view = inflater.inflate(R.layout.guide_intro, container, false);
        ((TextView) view.findViewById(R.id.guide_intro_title)).setText(guide.mTitle);
        Matcher iframe = IFRAME.matcher(guide.mIntroductionRaw);
        ((TextView) view.findViewById(R.id.guide_intro_text))
         .setText(iframe.replaceAll("").trim());
        // replaceAll has run the matcher to the end; find(0) resets it and searches from the
        // start, so group 1 is the first iframe's src.
        if (iframe.find(0)) {
            String iframeSrc = iframe.group(1);
            WebView webView = (WebView) view.findViewById(R.id.guide_intro_video);
            webView.setVisibility(View.VISIBLE);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebChromeClient(new GuideIntroViewFragment$2(this, getActivity()));
            webView.setWebViewClient(new GuideIntroViewFragment$3(this));
            webView.setOnTouchListener(new GuideIntroViewFragment$1(this, iframeSrc));
            webView.getViewTreeObserver()
             .addOnGlobalLayoutListener(new GuideIntroViewFragment$4(this, webView));
            webView.loadUrl(iframeSrc);
        }
        return view;
    }
}
