package ad.clicks;

import android.view.Gravity;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import androidx.recyclerview.widget.E_2;
import androidx.recyclerview.widget.F_2;
import androidx.recyclerview.widget.I_2;
import androidx.recyclerview.widget.J_2;
import androidx.recyclerview.widget.K_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.a0_2;
import androidx.recyclerview.widget.l0_2;

/**
 * Snap helper that snaps the child matching the configured gravity.
 */
public final class GravitySnapHelper extends F_2 {

    /**
     * With CENTER, snap distances come straight from the superclass.
     */
    public int gravity = Gravity.CENTER;
    public SnapRecyclerView recyclerView;

    public I_2 endHelper;
    public I_2 startHelper;
    public final DecelerateInterpolator flingInterpolator = new DecelerateInterpolator(1.7f);

    @Override
    public final void a(RecyclerView recyclerView) {
        // Any existing fling listener is cleared first. The cast means only a SnapRecyclerView can
        // be attached. Errors from the superclass attach are swallowed.
        recyclerView.setOnFlingListener(null);
        this.recyclerView = (SnapRecyclerView) recyclerView;
        try {
            super.a(recyclerView);
        } catch (Throwable e) {
        }
        
    }

    @Override
    public final int[] b(a0_2 layoutManager,
                                   View targetView) {
        if (gravity == Gravity.CENTER) {
            return super.b(layoutManager, targetView);
        }

        // Only out[0] is computed. out[1] stays 0 for START and END.
        int[] out = new int[2];

        // For any other layout manager the distance is {0, 0}, so nothing scrolls.
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return out;
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;

        if (gravity == Gravity.START) {
            J_2 helper = getHelper(linearLayoutManager);
            int start = helper.e(targetView);
            a0_2 helperLayoutManager = (a0_2) ((I_2) helper).b;
            // Example with J() = 1000: start 600 gives -400, start 300 gives 300.
            out[0] = start >= helperLayoutManager.J() / 2 ? start - helperLayoutManager.J() : start;
        } else {
            J_2 helper = getHelper(linearLayoutManager);
            int end = helper.b(targetView);
            a0_2 helperLayoutManager = (a0_2) ((I_2) helper).b;
            int size = helperLayoutManager.n;
            // Example with n = 1000 and g() = 900: the threshold is 950. End 980 gives -20, end
            // 920 gives 20.
            out[0] = end >= size - (size - helper.g()) / 2
                    ? helper.b(targetView) - helperLayoutManager.n
                    : end - helper.g();
        }


        return out;
    }

    @Override
    public final E_2 c(a0_2 layoutManager) {
        // Returns null until attached or for managers that are not l0_2.
        if (layoutManager instanceof l0_2) {
            if (recyclerView != null) {
                return new K_2(
                        3,
                        recyclerView.getContext(),
                        this);
            }
        }

        return null;
    }

    /**
     * Re-snaps at once when gravity changes. addCheck is false so the edge check cannot veto it.
     */
    public final void setGravity(int gravity) {
        if (this.gravity != gravity) {
            this.gravity = gravity;
            if (recyclerView != null && recyclerView.getLayoutManager() != null) {
                a0_2 layoutManager = recyclerView.getLayoutManager();
                View snapView = findSnapViewForLayout(layoutManager, false);
                if (snapView != null) {
                    int[] dis = b(layoutManager, snapView);
                        recyclerView.m0(dis[0], dis[1]);
                }
            }
        }
    }

    @Override
    public final View d(a0_2 layoutManager) {
        return findSnapViewForLayout(layoutManager, true);
    }

    /**
     * Cached per layout manager and rebuilt when a different manager is passed in. Orientation
     * argument 0, unlike startHelper's 1.
     */
    public final J_2 getHelper(a0_2 layoutManager) {
        if (endHelper == null || (a0_2) endHelper.b != layoutManager) {
            endHelper = new I_2(layoutManager, 0);
        }
        return endHelper;
    }

    public final View findSnapView(a0_2 layoutManager, J_2 helper, int gravity, boolean addCheck) {

        // No children means no snap view.
        if (layoutManager.w() == 0) {
            return null;
        }

        if (layoutManager instanceof LinearLayoutManager) {
            View closestView = null;
            int position = Integer.MAX_VALUE;

            // With addCheck set, a list already at the edge for this gravity returns null and is
            // left unsnapped. Reversed layouts swap which edge counts.
            if (addCheck) {
                LinearLayoutManager linearLayoutManager =
                        (LinearLayoutManager) layoutManager;
                boolean reversed = linearLayoutManager.t;
                int snapGravity = this.gravity;
                boolean atEdge;

                // the edge to check depends on the configured gravity and the layout direction
                if (!reversed && snapGravity == Gravity.START || reversed && snapGravity == Gravity.END
                        || !reversed && snapGravity == Gravity.TOP || reversed && snapGravity == Gravity.BOTTOM) {
                    atEdge = linearLayoutManager.V0() == linearLayoutManager.G() - 1;
                } else if (snapGravity == Gravity.CENTER) {
                    atEdge = linearLayoutManager.R0() == 0
                            || linearLayoutManager.V0() == linearLayoutManager.G() - 1;
                } else {
                    atEdge = linearLayoutManager.R0() == 0;
                }

                if (atEdge) {
                    return null;
                }
            }

            int pos;
            boolean tracked = layoutManager.b != null && layoutManager.b.j;

            if (tracked) {
                int J = helper.k();
                pos = J + helper.l() / 2;
            } else {
                pos = helper.f() / 2;
            }

            // START compares each child's start offset with 0. All other gravities compare the
            // child's centre with pos.
            boolean isStartAligned = gravity == Gravity.START;
            for (int i = 0; i < layoutManager.w(); i++) {
                View child = layoutManager.v(i);
                int child2 = helper.e(child);

                int dis = isStartAligned
                        ? Math.abs(child2) : Math.abs(child2 +
                        helper.c(child) / 2 - pos);

                // Strict comparison, so on a tie the first child in index order wins.
                if (dis < position) {
                    position = dis;
                    closestView = child;
                }
            }
            return closestView;
        }
        return null;
    }

    public final View findSnapViewForLayout(a0_2 layoutManager, boolean addCheck) {
        View snapView;
        switch (gravity) {
            case Gravity.END:
                snapView = findSnapView(layoutManager, getHelper(layoutManager), Gravity.END, addCheck);
                break;
            case Gravity.START:
                snapView = findSnapView(layoutManager, getHelper(layoutManager), Gravity.START, addCheck);
                break;
            case Gravity.CENTER:
                snapView = findSnapView(layoutManager, getHelper(layoutManager), Gravity.CENTER, addCheck);
                break;
            // TOP and BOTTOM use startHelper (argument 1) and are handled as START and END.
            case Gravity.TOP:
                if (startHelper == null || (a0_2) startHelper.b != layoutManager) {
                    startHelper = new I_2(layoutManager,
                            1);
                }
                snapView = findSnapView(layoutManager, startHelper, Gravity.START, addCheck);
                break;
            case Gravity.BOTTOM:
                if (startHelper == null || (a0_2) startHelper.b != layoutManager) {
                    startHelper = new I_2(layoutManager,
                            1);
                }
                snapView = findSnapView(layoutManager, startHelper, Gravity.END, addCheck);
                break;
            // Any other gravity produces no snap view.
            default:
                snapView = null;
        }
        return snapView;
    }

}
