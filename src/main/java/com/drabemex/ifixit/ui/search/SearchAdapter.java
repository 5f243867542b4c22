/*
 * Supplies search results to an Android list-style view. The adapter holds a List of SearchResult
 * objects, reports the list size as the row count and uses each row's position as its id. It asks
 * the SearchResult at a position to build its own row through buildView, using a LayoutInflater
 * made from the constructor's Context. setSearchResults swaps in a new list, and BaseAdapter's
 * notifyDataSetChanged must then be called for attached views to refresh. Each method forwards to
 * the static $change when it is set; access$super and the super$ wrappers expose the BaseAdapter
 * and Object implementations to that forwarded code.
 */
package com.drabemex.ifixit.ui.search;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabemex.ifixit.model.search.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends BaseAdapter {

   // Instant Run hook; when set, calls are routed to the patched implementation.
   public static transient volatile IncrementalChange $change;
   /**
    * The list reference itself is kept, so later edits through that same list change what the
    * adapter reports. A null list makes getCount, getItem and getView throw NullPointerException.
    */
   private List<SearchResult> mResults;
   /**
    * Created once from the constructor's Context and handed to every buildView call.
    */
   private LayoutInflater mInflater;


   public SearchAdapter(List<SearchResult> results, Context context) {
      IncrementalChange change = $change;
      if(change != null) {
         change._access$dispatch("init$body.(Lcom/drabemex/ifixit/ui/search/SearchAdapter;Ljava/util/List;Landroid/content/Context;)V", new Object[]{this, results, context});
      } else {
         this.mResults = results;
         // The inflater is fetched once here rather than on each getView call.
         this.mInflater = LayoutInflater.from(context);
      }
   }

   public void setSearchResults(ArrayList<SearchResult> results) {
      IncrementalChange change = $change;
      if(change != null) {
         change._access$dispatch("setSearchResults.(Ljava/util/ArrayList;)V", new Object[]{this, results});
      } else {
         // Only the reference is replaced; registered DataSetObserver instances are not told of
         // the change until notifyDataSetChanged is called.
         this.mResults = results;
      }
   }

   @Override
   public int getCount() {
      IncrementalChange change = $change;
      // The row count is the list size, so an empty list yields zero rows.
      return change != null?((Number)change._access$dispatch("getCount.()I", new Object[]{this})).intValue():this.mResults.size();
   }

   @Override
   public SearchResult getItem(int position) {
      IncrementalChange change = $change;
      // Positions index straight into the list. With three results, 0 to 2 are valid, and 3 makes
      // List.get throw IndexOutOfBoundsException.
      return change != null?(SearchResult)change._access$dispatch("getItem.(I)Lcom/drabemex/ifixit/model/search/SearchResult;", new Object[]{this, Integer.valueOf(position)}):this.mResults.get(position);
   }

   @Override
   public long getItemId(int position) {
      IncrementalChange change = $change;
      // The id is the position widened to long, so position 2 gives id 2. An id therefore names a
      // slot and not a particular result once the list is replaced.
      return change != null?((Number)change._access$dispatch("getItemId.(I)J", new Object[]{this, Integer.valueOf(position)})).longValue():position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      IncrementalChange change = $change;
      // Row creation and reuse are left to SearchResult.buildView, which receives the recycled
      // convertView, the shared inflater and the parent; the adapter adds no view logic of its
      // own.
      return change != null?(View)change._access$dispatch("getView.(ILandroid/view/View;Landroid/view/ViewGroup;)Landroid/view/View;", new Object[]{this, Integer.valueOf(position), convertView, parent}):this.getItem(position).buildView(convertView, this.mInflater, parent);
   }

   // Lets patched code reach the superclass implementations by method signature.
   public static Object access$super(SearchAdapter adapter, String signature, Object... args) {
      try {
         Object result;
         // Dispatch is a switch on the signature's hash only. The cases cover BaseAdapter methods,
         // such as data set notifications, observer registration and view-type queries, as well as
         // the Object methods. Position arguments are unboxed through Number, and View, ViewGroup
         // and DataSetObserver arguments are cast from Object.
         switch(signature.hashCode()) {
            case -2137586239:
               adapter.super$notifyDataSetInvalidated();
               result = null;
               break;
            case -2128160755:
               result = adapter.super$toString();
               break;
            case -2028681463:
               result = Boolean.valueOf(adapter.super$isEnabled(((Number)args[0]).intValue()));
               break;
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
            case -1427277676:
               result = Integer.valueOf(adapter.super$getViewTypeCount());
               break;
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
            case -242754226:
               result = Boolean.valueOf(adapter.super$isEmpty());
               break;
            case 201261558:
               result = adapter.super$getClass();
               break;
            case 244142972:
               adapter.super$wait();
               result = null;
               break;
            case 892414734:
               result = Boolean.valueOf(adapter.super$hasStableIds());
               break;
            case 1403628309:
               result = Integer.valueOf(adapter.super$hashCode());
               break;
            case 1553707065:
               result = Boolean.valueOf(adapter.super$areAllItemsEnabled());
               break;
            case 1668291879:
               adapter.super$registerDataSetObserver((DataSetObserver)args[0]);
               result = null;
               break;
            case 1707705895:
               result = Integer.valueOf(adapter.super$getItemViewType(((Number)args[0]).intValue()));
               break;
            case 1725662510:
               adapter.super$unregisterDataSetObserver((DataSetObserver)args[0]);
               result = null;
               break;
            case 1814730534:
               result = Boolean.valueOf(adapter.super$equals(args[0]));
               break;
            case 2025021518:
               result = adapter.super$clone();
               break;
            default:
               // An unmatched hash fails with the signature, its hash and this class's path in the
               // message.
               throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", signature, Integer.valueOf(signature.hashCode()), "com/drabemex/ifixit/ui/search/SearchAdapter"));
         }
         return result;
      } catch(Throwable thrown) {
         // Checked exceptions from the wrappers, such as InterruptedException or
         // CloneNotSupportedException, pass through rethrow$ unwrapped.
         throw rethrow$(thrown);
      }
   }

   // Rethrows any throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
      // The cast to T, which is inferred as an unchecked type where it is called, lets a checked
      // throwable escape without being declared.
      throw (T)thrown;
   }

   /**
    * Each super$ wrapper calls the BaseAdapter or Object implementation directly and bypasses any
    * override in this class. This is the way the static access$super reaches those
    * implementations.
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
      // BaseAdapter's notifyDataSetChanged informs each registered DataSetObserver. It is the call
      // that makes a list swapped in by setSearchResults visible.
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
      // Observers are added to BaseAdapter's own observer list, the same list the data set
      // notifications walk.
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
