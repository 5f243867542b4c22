/*
 * Supplies comment rows to an Android list: each row is a CommentView built from one Comment, with
 * that comment's replies added as further CommentViews inside the row's reply container. The
 * adapter keeps the list it is given and the Context used to create views; getCount, getItem and
 * getView all read that list, and setComments swaps it. Every public method first checks the
 * static $change hook and, when it is set, forwards the call through _access$dispatch instead of
 * running its own body. access$super exposes the inherited BaseAdapter and Object methods by name
 * to that hook.
 */
package com.drabemex.ifixit.ui.guide;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.R;
import com.drabemex.ifixit.model.Comment;

import java.util.ArrayList;
import java.util.Iterator;

public class CommentsAdapter extends BaseAdapter {
   // Set by Instant Run to redirect calls to patched code
   public static transient volatile IncrementalChange $change;
   /**
    * Backing list, held by reference with no copy, so changes the caller makes to it show up in
    * getCount and getItem.
    */
   private ArrayList<Comment> mComments;
   /**
    * Context used to create every CommentView here, both rows and replies.
    */
   private Context mContext;

   public CommentsAdapter(Context context, ArrayList<Comment> comments) {
      IncrementalChange change = $change;
      Context targetContext = context;
      ArrayList targetComments = comments;
      // When the hook is set, init$args may replace the context and list in slots 1 and 2, and
      // init$body receives those replaced values; without the hook the fields simply take the
      // caller's arguments.
      if(change != null) {
         Object[] args = new Object[3];
         args[0] = args;
         args[1] = context;
         args[2] = comments;
         change._access$dispatch("init$args.([Ljava/lang/Object;Landroid/content/Context;Ljava/util/ArrayList;)Ljava/lang/Object;", args);
         targetContext = (Context)args[1];
         targetComments = (ArrayList)args[2];
      }

      if(change != null) {
         change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/guide/CommentsAdapter;Landroid/content/Context;Ljava/util/ArrayList;)V", new Object[]{this, targetContext, targetComments});
      } else {
         this.mComments = targetComments;
         this.mContext = targetContext;
      }
   }

   public int getCount() {
      com.android.tools.fd.runtime.IncrementalChange change = $change;
      // Row count is the list size, so an empty list yields 0 rows.
      return change != null?((Number)change._access$dispatch("getCount.()I", new Object[]{this})).intValue():this.mComments.size();
   }

   public Comment getItem(int position) {
      com.android.tools.fd.runtime.IncrementalChange change = $change;
      // Direct index into the list, so a position outside 0..size-1 throws
      // IndexOutOfBoundsException.
      return change != null?(Comment)change._access$dispatch("getItem.(I)Lcom/drabemex/ifixit/model/Comment;", new Object[]{this, Integer.valueOf(position)}):this.mComments.get(position);
   }

   public long getItemId(int position) {
      com.android.tools.fd.runtime.IncrementalChange change = $change;
      long itemId;
      if(change != null) {
         itemId = ((Number)change._access$dispatch("getItemId.(I)J", new Object[]{this, Integer.valueOf(position)})).longValue();
      } else {
         // The id is the position itself, e.g. row 3 has id 3, so ids follow list order rather
         // than the comment.
         itemId = position;
      }

      return itemId;
   }

   public View getView(int position, View convertView, ViewGroup parent) {
      com.android.tools.fd.runtime.IncrementalChange change = $change;
      // 0 is View.VISIBLE, the starting visibility for the reply container.
      byte visible = 0;
      if(change != null) {
         convertView = (View)change._access$dispatch("getView.(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;", new Object[]{this, Integer.valueOf(position), convertView, parent});
      } else {
         CommentView commentView;
         // A recycled row is cast to CommentView; this holds because every view returned here is
         // one and the adapter keeps BaseAdapter's single view type.
         if(convertView == null) {
            commentView = new CommentView(this.mContext);
         } else {
            commentView = (CommentView)convertView;
         }

         Comment comment = this.getItem(position);
         // buildView fills the row from the comment whether the view is new or recycled.
         commentView.buildView(comment);
         LinearLayout replyContainer = (LinearLayout)commentView.findViewById(R.id.comment_replies);
         // A recycled row still holds the previous comment's reply views; clearing them first
         // keeps replies from piling up across reuses.
         replyContainer.removeAllViews();
         Iterator<Comment> replies = comment.mReplies.iterator();

         while(replies.hasNext()) {
            // Reply views are created fresh on every call and are never recycled.
            CommentView replyView = new CommentView(this.mContext);
            replyView.buildView(replies.next());
            replyView.setPadding(0, 0, 0, 0);
            replyContainer.addView(replyView);
         }

         // Hide the reply container when there are no replies
         byte visibility = visible;
         // Example: a comment with two replies leaves two children, so the container stays at 0;
         // with none it gets 8, View.GONE, and takes no space.
         if(replyContainer.getChildCount() == 0) {
            visibility = 8;
         }

         replyContainer.setVisibility(visibility);
         // The built row replaces the incoming convertView as the return value.
         convertView = commentView;
      }

      return convertView;
   }

   public void setComments(ArrayList<Comment> comments) {
      com.android.tools.fd.runtime.IncrementalChange change = $change;
      if(change != null) {
         change._access$dispatch("setComments.(Ljava/util/ArrayList;)V", new Object[]{this, comments});
      } else {
         // Only the reference is swapped; observers are not told here, so the list keeps showing
         // the old rows until notifyDataSetChanged is called.
         this.mComments = comments;
      }
   }

   public static Object access$super(CommentsAdapter adapter, String name, Object... args) {
      try {
         Object result;
         // Each case matches one method name by its hashCode and calls the inherited version
         // through the private super$ helpers, boxing primitive results and returning null for
         // void methods.
         switch(name.hashCode()) {
            case -2137586239:
               adapter.super$notifyDataSetInvalidated();
               result = null;
               break;
            case -2128160755:
               result = adapter.super$toString();
               break;
            case -2028681463: {
               boolean enabled = adapter.super$isEnabled(((Number)args[0]).intValue());
               result = new Boolean(enabled);
               break;
            }
            case -1600833221:
               adapter.super$wait(((Number)args[0]).longValue(), ((Number)args[1]).intValue());
               result = null;
               break;
            case -1593347805:
               result = adapter.super$getDropDownView(((Number)args[0]).intValue(), (View)args[1], (ViewGroup)args[2]);
               break;
            case -1554832987:
               adapter.super$finalize();
               result = null;
               break;
            case -1427277676: {
               int viewTypeCount = adapter.super$getViewTypeCount();
               result = new Integer(viewTypeCount);
               break;
            }
            case -1166127280:
               adapter.super$notify();
               result = null;
               break;
            case -1021472056:
               adapter.super$wait(((Number)args[0]).longValue());
               result = null;
               break;
            case -712101345:
               adapter.super$notifyAll();
               result = null;
               break;
            case -286677780:
               adapter.super$notifyDataSetChanged();
               result = null;
               break;
            case -242754226: {
               boolean empty = adapter.super$isEmpty();
               result = new Boolean(empty);
               break;
            }
            case 201261558:
               result = adapter.super$getClass();
               break;
            case 244142972:
               adapter.super$wait();
               result = null;
               break;
            case 892414734: {
               boolean hasStableIds = adapter.super$hasStableIds();
               result = new Boolean(hasStableIds);
               break;
            }
            case 1403628309: {
               int hashCode = adapter.super$hashCode();
               result = new Integer(hashCode);
               break;
            }
            case 1553707065: {
               boolean areAllItemsEnabled = adapter.super$areAllItemsEnabled();
               result = new Boolean(areAllItemsEnabled);
               break;
            }
            case 1668291879:
               adapter.super$registerDataSetObserver((DataSetObserver)args[0]);
               result = null;
               break;
            case 1707705895: {
               int itemViewType = adapter.super$getItemViewType(((Number)args[0]).intValue());
               result = new Integer(itemViewType);
               break;
            }
            case 1725662510:
               adapter.super$unregisterDataSetObserver((DataSetObserver)args[0]);
               result = null;
               break;
            case 1814730534: {
               boolean equals = adapter.super$equals(args[0]);
               result = new Boolean(equals);
               break;
            }
            case 2025021518:
               result = adapter.super$clone();
               break;
            default:
               // A name whose hash matches no case raises InstantReloadException naming the
               // string, its hash and this class.
               throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", name, Integer.valueOf(name.hashCode()), "com/drabemex/ifixit/ui/guide/CommentsAdapter"));
         }
         return result;
      } catch(Throwable undeclared$) {
         // Any throwable from the called method, checked or not, leaves through rethrow$ without
         // being wrapped.
         throw rethrow$(undeclared$);
      }
   }

   // Rethrows any throwable without having to declare it
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // T is erased, so this unchecked cast throws the original throwable unchanged; the
      // RuntimeException return type lets callers write throw rethrow$(...).
      throw (T)thrown;
   }

   /**
    * The super$ helpers are the route by which access$super reaches the BaseAdapter and Object
    * implementations, since a super call can only be made from inside the class.
    */
   private void super$notifyDataSetInvalidated() {
      super.notifyDataSetInvalidated();
   }

   private String super$toString() {
      return super.toString();
   }

   private boolean super$isEnabled(int position) {
      return super.isEnabled(position);
   }

   private void super$wait(long timeout, int nanos) throws InterruptedException {
      super.wait(timeout, nanos);
   }

   private View super$getDropDownView(int position, View convertView, ViewGroup parent) {
      return super.getDropDownView(position, convertView, parent);
   }

   private void super$finalize() throws Throwable {
      super.finalize();
   }

   private int super$getViewTypeCount() {
      return super.getViewTypeCount();
   }

   private void super$notify() {
      super.notify();
   }

   private void super$wait(long timeout) throws InterruptedException {
      super.wait(timeout);
   }

   private void super$notifyAll() {
      super.notifyAll();
   }

   private void super$notifyDataSetChanged() {
      // Runs BaseAdapter's own notifyDataSetChanged, which tells the registered observers that the
      // data changed.
      super.notifyDataSetChanged();
   }

   private boolean super$isEmpty() {
      return super.isEmpty();
   }

   private Class super$getClass() {
      return super.getClass();
   }

   private void super$wait() throws InterruptedException {
      super.wait();
   }

   private boolean super$hasStableIds() {
      return super.hasStableIds();
   }

   private int super$hashCode() {
      return super.hashCode();
   }

   private boolean super$areAllItemsEnabled() {
      return super.areAllItemsEnabled();
   }

   private void super$registerDataSetObserver(DataSetObserver observer) {
      // Registers with BaseAdapter's observer list, the one notifyDataSetChanged and
      // notifyDataSetInvalidated report to.
      super.registerDataSetObserver(observer);
   }

   private int super$getItemViewType(int position) {
      return super.getItemViewType(position);
   }

   private void super$unregisterDataSetObserver(DataSetObserver observer) {
      super.unregisterDataSetObserver(observer);
   }

   private boolean super$equals(Object other) {
      return super.equals(other);
   }

   private Object super$clone() throws CloneNotSupportedException {
      return super.clone();
   }
}
