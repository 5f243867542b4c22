package com.peltetia.mexplorer.automation;

import android.view.View;
import android.view.ViewGroup;

import com.peltetia.mexplorer.automation.automator.MXAutomatorInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Gives each view of a window its automator. A walked window is walked again whenever its layout
 * changes, so views added later (the screen's content, list rows) get theirs too.
 */
public class MXFunctionalityAdder {

    static final List<View> _roots = new ArrayList<View>();

    public static synchronized void walkTree(View view) {
        if (view == null) {
            return;
        }
        final View root = view.getRootView();
        if (!_roots.contains(root)) {
            _roots.add(root);
            root.getViewTreeObserver().addOnGlobalLayoutListener(() -> addFunctionality(root));
        }
        addFunctionality(view);
    }

    private static void addFunctionality(View view) {
        if (!MXAutomationManager.hasAutomator(view)) {
            MXAutomatorInterface automator = MXAutomationManager.findAutomator(view);
            if (automator != null) {
                automator.installDefaultListeners();
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                addFunctionality(group.getChildAt(i));
            }
        }
    }

    /**
     * Forgets the walked windows that are gone.
     */
    public static synchronized void cleanup() {
        for (int i = _roots.size() - 1; i >= 0; i--) {
            if (!_roots.get(i).isAttachedToWindow()) {
                _roots.remove(i);
            }
        }
    }

    static synchronized List<View> getRoots() {
        List<View> shown = new ArrayList<View>();
        for (View root : _roots) {
            if (root.isAttachedToWindow()) {
                shown.add(root);
            }
        }
        return shown;
    }
}
