package com.drabemex.ifixit.model.guide.wizard;

import java.util.ArrayList;

/** The pages of a wizard, in order. */
public class PageList extends ArrayList<Page> {
}
