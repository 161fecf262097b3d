/*
 * Maps this module's layout resources to their binding classes for Android data binding.
 * getDataBinder turns a layout id into a small local code through layoutCodes, checks the root
 * view's tag against the one expected tag string and builds the matching binding class.
 * getLayoutId goes the other way, from tag to layout resource id, and convertBrIdToString turns
 * binding variable ids into names. Layouts and ids not found here yield null or 0, which leaves
 * them to the mappers from collectDependencies. The constants, layoutCodes, the switch cases and
 * the two lookup tables must agree with one another.
 */
package com.yy.measuretool;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cgvfd.binatvideo.R;
import com.yy.measuretool.databinding.ActivityAudioPlayBindingImpl;
import com.yy.measuretool.databinding.ActivityFeedbackBindingImpl;
import com.yy.measuretool.databinding.ActivityMainBindingImpl;
import com.yy.measuretool.databinding.ActivityMoreBindingImpl;
import com.yy.measuretool.databinding.ActivityMtlauncherBindingImpl;
import com.yy.measuretool.databinding.ActivityMtloginBindingImpl;
import com.yy.measuretool.databinding.ActivitySettingBindingImpl;
import com.yy.measuretool.databinding.ActivityTermsBindingImpl;
import com.yy.measuretool.databinding.ActivityVideoResultBindingImpl;
import com.yy.measuretool.databinding.ActivityWorkDetailBindingImpl;
import com.yy.measuretool.databinding.FragmentMineBindingImpl;
import com.yy.measuretool.databinding.FragmentVideoOperateBindingImpl;
import com.yy.measuretool.databinding.FragmentVideoPlayBindingImpl;
import com.yy.measuretool.databinding.FragmentWorksBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as a layout that is not in this module.
   */
  private static final int LAYOUT_ACTIVITYAUDIOPLAY = 1;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYMORE = 4;

  private static final int LAYOUT_ACTIVITYMTLAUNCHER = 5;

  private static final int LAYOUT_ACTIVITYMTLOGIN = 6;

  private static final int LAYOUT_ACTIVITYSETTING = 7;

  private static final int LAYOUT_ACTIVITYTERMS = 8;

  private static final int LAYOUT_ACTIVITYVIDEORESULT = 9;

  private static final int LAYOUT_ACTIVITYWORKDETAIL = 10;

  private static final int LAYOUT_FRAGMENTMINE = 11;

  private static final int LAYOUT_FRAGMENTVIDEOOPERATE = 12;

  private static final int LAYOUT_FRAGMENTVIDEOPLAY = 13;

  private static final int LAYOUT_FRAGMENTWORKS = 14;

  /**
   * Keys are layout resource ids and values are the local codes above. The capacity of 14 matches
   * the fourteen entries put below.
   */
  public static final SparseIntArray layoutCodes = new SparseIntArray(14);

  static {
    layoutCodes.put(R.layout.activity_audio_play, LAYOUT_ACTIVITYAUDIOPLAY);
    layoutCodes.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    layoutCodes.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutCodes.put(R.layout.activity_more, LAYOUT_ACTIVITYMORE);
    layoutCodes.put(R.layout.activity_mtlauncher, LAYOUT_ACTIVITYMTLAUNCHER);
    layoutCodes.put(R.layout.activity_mtlogin, LAYOUT_ACTIVITYMTLOGIN);
    layoutCodes.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    layoutCodes.put(R.layout.activity_terms, LAYOUT_ACTIVITYTERMS);
    layoutCodes.put(R.layout.activity_video_result, LAYOUT_ACTIVITYVIDEORESULT);
    layoutCodes.put(R.layout.activity_work_detail, LAYOUT_ACTIVITYWORKDETAIL);
    layoutCodes.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    layoutCodes.put(R.layout.fragment_video_operate, LAYOUT_FRAGMENTVIDEOOPERATE);
    layoutCodes.put(R.layout.fragment_video_play, LAYOUT_FRAGMENTVIDEOPLAY);
    layoutCodes.put(R.layout.fragment_works, LAYOUT_FRAGMENTWORKS);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Three library mappers are listed, so layouts and variable names from those modules are
    // resolved by their own mappers rather than here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.yy.yy_edit_video.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_main yields 3 and reaches the LAYOUT_ACTIVITYMAIN case, while
    // a layout from another module yields 0 and the method returns null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag names the layout it was inflated from. A missing tag is a hard error
      // here rather than a null return.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAUDIOPLAY: {
          // Each case accepts only the one tag for its own layout and throws for any other tag, so
          // a view is never bound with another layout's class.
          if("layout/activity_audio_play_0".equals(tag)) {
            return new ActivityAudioPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORE: {
          if("layout/activity_more_0".equals(tag)) {
            return new ActivityMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMTLAUNCHER: {
          if("layout/activity_mtlauncher_0".equals(tag)) {
            return new ActivityMtlauncherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mtlauncher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMTLOGIN: {
          if("layout/activity_mtlogin_0".equals(tag)) {
            return new ActivityMtloginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_mtlogin is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTERMS: {
          if("layout/activity_terms_0".equals(tag)) {
            return new ActivityTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEORESULT: {
          if("layout/activity_video_result_0".equals(tag)) {
            return new ActivityVideoResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video_result is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWORKDETAIL: {
          if("layout/activity_work_detail_0".equals(tag)) {
            return new ActivityWorkDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_work_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOOPERATE: {
          if("layout/fragment_video_operate_0".equals(tag)) {
            return new FragmentVideoOperateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_operate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOPLAY: {
          if("layout/fragment_video_play_0".equals(tag)) {
            return new FragmentVideoPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_play is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWORKS: {
          if("layout/fragment_works_0".equals(tag)) {
            return new FragmentWorksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_works is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from layoutCodes; every known case either returns a
    // binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0, meaning no layout in this module.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_works_0" maps back to R.layout.fragment_works. The keys are
    // the same strings that getDataBinder compares against.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This overload handles layouts bound from several root views. A null or empty array gives
    // null, and only the first view's tag is checked.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. For any layout in layoutCodes whose first view carries a tag, the
      // method falls through to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 15 give null, since SparseArray.get returns null for a missing key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    /**
     * Maps binding variable ids to their names. Id 1, audioHandler, is the variable that
     * AudioPlayActivity sets through setAudioHandler.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "audioHandler");
      sKeys.put(2, "chooseHandler");
      sKeys.put(3, "detailHandler");
      sKeys.put(4, "dubbingHandler");
      sKeys.put(5, "loginClickHandler");
      sKeys.put(6, "mainClickHandler");
      sKeys.put(7, "mineHandler");
      sKeys.put(8, "moreClickHandler");
      sKeys.put(9, "pickVideoHandler");
      sKeys.put(10, "pipHandler");
      sKeys.put(11, "trimHandler");
      sKeys.put(12, "videoHandler");
      sKeys.put(13, "videoOperatHandler");
      sKeys.put(14, "videoPlayHandler");
      sKeys.put(15, "workHandler");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The inverse of the tag checks in getDataBinder: each tag maps to its layout resource id, and
     * the capacity of 14 matches the fourteen entries. Adding a layout means updating this map,
     * layoutCodes, the constants and the switch together.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_audio_play_0", R.layout.activity_audio_play);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_more_0", R.layout.activity_more);
      sKeys.put("layout/activity_mtlauncher_0", R.layout.activity_mtlauncher);
      sKeys.put("layout/activity_mtlogin_0", R.layout.activity_mtlogin);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_terms_0", R.layout.activity_terms);
      sKeys.put("layout/activity_video_result_0", R.layout.activity_video_result);
      sKeys.put("layout/activity_work_detail_0", R.layout.activity_work_detail);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_video_operate_0", R.layout.fragment_video_operate);
      sKeys.put("layout/fragment_video_play_0", R.layout.fragment_video_play);
      sKeys.put("layout/fragment_works_0", R.layout.fragment_works);
    }
  }
}
