// Stand-in for AndroidX RecyclerView (an AAR not served here): a vertical list that creates and binds
// a holder for every item of its adapter, and binds them again when the adapter reports a change.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class RecyclerView extends LinearLayout {
  private Adapter<?> adapter;

  public RecyclerView(Context context) {
    this(context, null);
  }

  public RecyclerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    setOrientation(VERTICAL);
  }

  public Adapter<?> getAdapter() {
    return adapter;
  }

  /**
   * A null adapter throws here, unlike the library, which accepts null.
   */
  public void setAdapter(Adapter<?> adapter) {
    this.adapter = adapter;
    adapter.list = this;
    rebind();
  }

  /**
   * Builds and binds a fresh holder for every item on each change, unlike the library, which binds
   * only visible items and recycles holders.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  void rebind() {
    removeAllViews();
    Adapter raw = adapter;
    for (int i = 0; i < raw.getItemCount(); i++) {
      ViewHolder holder = raw.onCreateViewHolder(this, raw.getItemViewType(i));
      holder.position = i;
      raw.onBindViewHolder(holder, i);
      addView(holder.itemView);
    }
  }

  public abstract static class Adapter<VH extends ViewHolder> {
    RecyclerView list;

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    public abstract int getItemCount();

    public int getItemViewType(int position) {
      return 0;
    }

    public final void notifyDataSetChanged() {
      if (list != null) {
        list.rebind();
      }
    }
  }

  public abstract static class ViewHolder {
    public final View itemView;
    int position = -1;

    public ViewHolder(View itemView) {
      this.itemView = itemView;
    }

    public final int getBindingAdapterPosition() {
      return position;
    }

    public final int getAbsoluteAdapterPosition() {
      return position;
    }
  }
}
