/*
 * Click handler for previous and next buttons on a pager binding. Mode 0 moves the ViewPager2 back
 * one page and mode 1 forward one page. Other modes throw NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.RefreshPagerBinding;

public final class PagerButtonListener
implements View.OnClickListener {
   public final int mode;
   public final Object target;

   @Override
   public final void onClick(View view) {
      switch (this.mode) {
         case 0: {
            ViewPager2 viewPager = ((RefreshPagerBinding)this.target).viewPager;
            // ViewPager2 clamps the index into range, so on page 0 this stays on page 0, and on
            // the last page the next button stays there.
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            return;
         }
         case 1: {
            ViewPager2 viewPager = ((RefreshPagerBinding)this.target).viewPager;
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            return;
         }
      }
      throw null;
   }

   public PagerButtonListener(int n, Object object) {
      this.mode = n;
      this.target = object;
   }
}
