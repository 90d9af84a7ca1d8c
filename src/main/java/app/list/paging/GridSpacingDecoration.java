package app.list.paging;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Requires a StaggeredGridLayoutManager; any other layout manager fails the cast.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    public final int edgeSpacing;
    public final int spacing;
    public final int firstRowTopSpacing;

    public GridSpacingDecoration(int edgeSpacing, int spacing, int firstRowTopSpacing) {
        this.edgeSpacing = edgeSpacing;
        this.spacing = spacing;
        this.firstRowTopSpacing = firstRowTopSpacing;
    }

    @Override
    public void getItemOffsets(
            Rect outRect,
            View view,
            RecyclerView parent,
            RecyclerView.State state
    ) {
        StaggeredGridLayoutManager layoutManager
                = (StaggeredGridLayoutManager) parent.getLayoutManager();
        StaggeredGridLayoutManager.LayoutParams layoutParams
                = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanCount = layoutManager.getSpanCount();
        // When the item spans the full width, the item gets no offsets at all.
        if (layoutParams.isFullSpan()) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Neighbours split inner gaps: spacing 16 gives 8 on each side. Odd values lose 1, so 15
        // gives 7 + 7.
        int halfSpacing = spacing >> 1;
        // An adapter position below spanCount counts as the first row, for example 0 and 1 with
        // two spans.
        if (parent.getChildAdapterPosition(view) < spanCount) {
            outRect.top = firstRowTopSpacing;
        } else {
            outRect.top = halfSpacing;
        }
        int spanIndex = layoutParams.getSpanIndex();
        // With one span, index 0 takes this branch, so the right side gets edgeSpacing rather than
        // halfSpacing.
        if (spanIndex == 0) {
            // The first column.
            outRect.left = edgeSpacing;
            outRect.right = spanCount == 1 ? edgeSpacing : halfSpacing;
        } else if(spanIndex < (spanCount - 1)) {
            // The middle columns.
            outRect.left = halfSpacing;
            outRect.right = halfSpacing;
        } else {
            // The last column.
            outRect.left = halfSpacing;
            outRect.right = edgeSpacing;
        }
        outRect.bottom = halfSpacing;
    }

}
