/*
 * Gives the sheet behavior geometry that depends on the edge: each override picks its formula by
 * edge, mirroring the left-edge arithmetic for the right edge. Several methods build on one
 * another, so lI丨lii and ll丨L1ii bound the range that L丨lLLL and 丨il measure against. Every value
 * is read from the behavior's fields at call time, so results follow its current state.
 */
package app.sidesheet;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.sidesheet.SideSheetBehavior;

import kotlin.text.iIi1_2;

/**
 * Edge-specific sheet geometry for a {@link SideSheetBehavior}. Edge 0 works with left
 * positions and margins, any other value with right ones.
 */
public final class SideSheetEdgeCallback extends iIi1_2 {
  public final int edge;
  public final SideSheetBehavior behavior;

  public SideSheetEdgeCallback(SideSheetBehavior behavior, int edge) {
    this.edge = edge;
    this.behavior = behavior;
  }

  @Override
  public int I11L() {
    switch (edge) {
      case 0:
        return 1;
      default:
        return 0;
    }
  }

  @Override
  public int I11li1(View sheet) {
    switch (edge) {
      case 0:
        return sheet.getRight() + behavior.l1IIi1丨;
      default:
        return sheet.getLeft() - behavior.l1IIi1丨;
    }
  }

  @Override
  public void L11丨(ViewGroup.MarginLayoutParams mlp, int margin) {
    switch (edge) {
      case 0:
        mlp.leftMargin = margin;
        return;
      default:
        mlp.rightMargin = margin;
        return;
    }
  }

  @Override
  public boolean LL1IL(float currentX, float currentY) {
    // mostly horizontal and above a fixed threshold of 500
    switch (edge) {
      case 0:
        if (Math.abs(currentX) > Math.abs(currentY)
            && Math.abs(currentX) > 500) {
          return true;
        } else {
          return false;
        }
      default:
        if (Math.abs(currentX) > Math.abs(currentY)
            && Math.abs(currentX) > 500) {
          return true;
        } else {
          return false;
        }
    }
  }

  /**
   * Acts only while newRight is at most 丨丨. Edge 0 stores margin unchanged, while other edges
   * ignore margin and use the gap 丨丨 minus newRight, for example 1080 - 900 = 180.
   */
  @Override
  public void LlIl丨(ViewGroup.MarginLayoutParams mlp, int newRight, int margin) {
    switch (edge) {
      case 0:
        if (newRight <= behavior.丨丨) {
          mlp.leftMargin = margin;
        }
        break;
      default:
        if (newRight <= behavior.丨丨) {
          mlp.rightMargin = behavior.丨丨 - newRight;
        }
        break;
    }
  }

  @Override
  public int LlLI1(ViewGroup.MarginLayoutParams mlp) {
    switch (edge) {
      case 0:
        return mlp.leftMargin;
      default:
        return mlp.rightMargin;
    }
  }

  @Override
  public int L丨1丨1丨I(ViewGroup.MarginLayoutParams mlp) {
    switch (edge) {
      case 0:
        return mlp.leftMargin;
      default:
        return mlp.rightMargin;
    }
  }

  /**
   * Uses integer division, so the halfway value rounds toward zero. Edge 0 compares against half
   * the difference of ll丨L1ii and lI丨lii, and other edges compare against the midpoint of 丨丨 and
   * ll丨L1ii.
   */
  @Override
  public boolean L丨lLLL(View sheet) {
    switch (edge) {
      case 0:
        return sheet.getRight() < (ll丨L1ii() - lI丨lii()) / 2;
      default:
        return sheet.getLeft() > (behavior.丨丨 + ll丨L1ii()) / 2;
    }
  }

  @Override
  public int iIi1() {
    switch (edge) {
      case 0:
        return behavior.l1IIi1丨;
      default:
        return behavior.丨丨;
    }
  }

  @Override
  public int iIlLiL() {
    switch (edge) {
      case 0:
        return -behavior.丨丨LLlI1;
      default:
        return ll丨L1ii();
    }
  }

  @Override
  public int lI丨lii() {
    switch (edge) {
      case 0:
        return -behavior.丨丨LLlI1 - behavior.l1IIi1丨;
      default:
        return behavior.丨丨;
    }
  }

  /**
   * Clamped at 0 so the bound never goes negative. For example, 丨丨 = 1080, 丨丨LLlI1 = 300 and
   * l1IIi1丨 = 16 give 764 on a right edge.
   */
  @Override
  public int ll丨L1ii() {
    switch (edge) {
      case 0:
        return Math.max(0, behavior.llI + behavior.l1IIi1丨);
      default:
        return Math.max(0, behavior.丨丨 - behavior.丨丨LLlI1 - behavior.l1IIi1丨);
    }
  }

  @Override
  public boolean 丨iI丨丨LLl(View sheet, float yvel) {
    // projected edge position compared against a fixed 0.5 threshold
    switch (edge) {
      case 0:
        return Math.abs(sheet.getLeft() + yvel * behavior.L11丨丨丨1)
            > 0.5F;
      default:
        return Math.abs(sheet.getRight() + yvel * behavior.L11丨丨丨1)
            > 0.5F;
    }
  }

  /**
   * Maps newRight into the range between lI丨lii and ll丨L1ii; with the right-edge numbers above,
   * (1080 - 922) / (1080 - 764) = 0.5. The numerator is a float, so equal bounds give Infinity or
   * NaN rather than an exception.
   */
  @Override
  public float 丨il(int newRight) {
    switch (edge) {
      case 0:
        return ((float) newRight - lI丨lii()) /
            (ll丨L1ii() - lI丨lii());
      default:
        return ((float) behavior.丨丨 - newRight) /
            (behavior.丨丨 - ll丨L1ii());
    }
  }

  @Override
  public int 丨lL(CoordinatorLayout parent) {
    switch (edge) {
      case 0:
        return parent.getLeft();
      default:
        return parent.getRight();
    }
  }

  /**
   * The sign test flips with the edge: edge 0 accepts positive velocity and other edges accept
   * negative velocity.
   */
  @Override
  public boolean 丨l丨(float xvel) {
    switch (edge) {
      case 0:
        return xvel > 0f;
      default:
        return xvel < 0f;
    }
  }
}
