/*
 * Supplies the two tabs of a tutor's detail pager, titled "基础信息" and "服务项目". Which basic fragment
 * tab 0 gets depends on the class of the hosting context, so one adapter can serve more than one
 * screen.
 */
package com.obnevio.module.tutor;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.obnevio.module.tutor.tutorinfo.TutorInfoBasicFragment;
import com.obnevio.module.tutor.tutorinfo.TutorInfoBasicFragment2;
import com.obnevio.module.tutor.tutorinfo.TutorInfoServiceFragment;

public class TutorPagerAdapter extends FragmentPagerAdapter {

  private Context context;

  public TutorPagerAdapter(Context context, FragmentManager fm) {
    super(fm);
    this.context = context;
  }

  @Override
  public Fragment getItem(int position) {
    switch (position) {
      case 0:
        // A store tutor's page (TutorHomepageActivity) shows its own basic fragment.
        return context instanceof TutorHomepageActivity ? new TutorInfoBasicFragment() : TutorInfoBasicFragment2.newInstance();
      case 1:
        return TutorInfoServiceFragment.newInstance();
      // Any position beyond 1 also gets the service fragment; with getCount at 2, the pager asks
      // only for positions 0 and 1.
      default:
        return TutorInfoServiceFragment.newInstance();
    }
  }

  @Override
  public int getCount() {
    return 2;
  }

  @Override
  public CharSequence getPageTitle(int position) {
    // Positions other than 0 and 1 get an empty title.
    String title = "";
    switch (position) {
      case 0:
        title = "基础信息";
        break;
      case 1:
        title = "服务项目";
        break;

    }
    return title;
  }
}
