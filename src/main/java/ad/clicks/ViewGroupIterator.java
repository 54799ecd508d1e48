/*
 * Walks a view group's children in index order. The child count is read live on each hasNext, so
 * children added or removed during the walk change what is returned.
 */
package ad.clicks;

import android.view.ViewGroup;

import java.util.Iterator;

public final class ViewGroupIterator implements Iterator {
    public final ViewGroup group;
    public int index;

    public ViewGroupIterator(ViewGroup viewGroup) {
        this.group = viewGroup;
        this.index = 0;
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.group.getChildCount();
    }

    @Override
    public final Object next() {
        ViewGroup viewGroup = this.group;
        int i = this.index;
        this.index = i + 1;
        return viewGroup.getChildAt(i);
    }
}
