/*
 * Maps this module's data-binding layouts to their binding classes. getDataBinder first translates
 * a resource layout id into a small local code through layoutIds, then checks the root view's tag
 * against the expected "layout/<name>_0" string before it constructs the binding. getLayoutId
 * takes the reverse path, from tag string to resource id. convertBrIdToString turns binding
 * variable ids into names, and collectDependencies returns a mapper from each of two libraries so
 * their layouts resolve as well. All lookup tables are filled once in static initializers and only
 * read afterwards.
 */
package com.yy.yy_edit_video;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yy.yy_edit_video.databinding.ActivityChooseItemBindingImpl;
import com.yy.yy_edit_video.databinding.ActivityChooseReveresIntervalBindingImpl;
import com.yy.yy_edit_video.databinding.ActivityDubbingBindingImpl;
import com.yy.yy_edit_video.databinding.ActivityExtractAudioBindingImpl;
import com.yy.yy_edit_video.databinding.ActivityPIPVideoBindingImpl;
import com.yy.yy_edit_video.databinding.ActivityPickVideoShiftBindingImpl;
import com.yy.yy_edit_video.databinding.ActivityTrimVideoBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local codes start at 1 so that 0 can mean a layout outside this module.
   */
  private static final int LAYOUT_ACTIVITYCHOOSEITEM = 1;
  private static final int LAYOUT_ACTIVITYCHOOSEREVERESINTERVAL = 2;
  private static final int LAYOUT_ACTIVITYDUBBING = 3;
  private static final int LAYOUT_ACTIVITYEXTRACTAUDIO = 4;
  private static final int LAYOUT_ACTIVITYPIPVIDEO = 5;
  private static final int LAYOUT_ACTIVITYPICKVIDEOSHIFT = 6;
  private static final int LAYOUT_ACTIVITYTRIMVIDEO = 7;

  /**
   * Sized for the seven entries below; the key is the resource id and the value is the local code.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(7);

  static {
    layoutIds.put(R.layout.activity_choose_item, LAYOUT_ACTIVITYCHOOSEITEM);
    layoutIds.put(R.layout.activity_choose_reveres_interval, LAYOUT_ACTIVITYCHOOSEREVERESINTERVAL);
    layoutIds.put(R.layout.activity_dubbing, LAYOUT_ACTIVITYDUBBING);
    layoutIds.put(R.layout.activity_extract_audio, LAYOUT_ACTIVITYEXTRACTAUDIO);
    layoutIds.put(R.layout.activity_p_i_p_video, LAYOUT_ACTIVITYPIPVIDEO);
    layoutIds.put(R.layout.activity_pick_video_shift, LAYOUT_ACTIVITYPICKVIDEOSHIFT);
    layoutIds.put(R.layout.activity_trim_video, LAYOUT_ACTIVITYTRIMVIDEO);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, so an unknown layout id falls through to the
    // null return.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is the only check that the view was inflated from this layout; a missing tag
      // throws rather than returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the one tag built from its layout name plus "_0"; any other tag
      // throws IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHOOSEITEM: {
          if ("layout/activity_choose_item_0".equals(tag)) {
            return new ActivityChooseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSEREVERESINTERVAL: {
          if ("layout/activity_choose_reveres_interval_0".equals(tag)) {
            return new ActivityChooseReveresIntervalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_reveres_interval is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDUBBING: {
          if ("layout/activity_dubbing_0".equals(tag)) {
            return new ActivityDubbingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_dubbing is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEXTRACTAUDIO: {
          if ("layout/activity_extract_audio_0".equals(tag)) {
            return new ActivityExtractAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_extract_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPIPVIDEO: {
          if ("layout/activity_p_i_p_video_0".equals(tag)) {
            return new ActivityPIPVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_p_i_p_video is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPICKVIDEOSHIFT: {
          if ("layout/activity_pick_video_shift_0".equals(tag)) {
            return new ActivityPickVideoShiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pick_video_shift is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTRIMVIDEO: {
          if ("layout/activity_trim_video_0".equals(tag)) {
            return new ActivityTrimVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_trim_video is invalid. Received: " + tag);
        }
      }
    }
    // Null here tells the caller that this mapper does not own the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; for a layout known here a missing tag throws, and
      // otherwise every path ends in null because no multi-view binding is built.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A tag not in the table and a null tag both give 0, the same value that marks an unknown
    // layout above.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id not in InnerBrLookup, so an unknown id yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Layouts and ids not handled here can be resolved through the two mappers in this list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    /**
     * Index 0 is the "_all" entry; indices 1 to 7 name the binding variables in alphabetical
     * order.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(8);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "audioHandler");
      sKeys.put(2, "chooseHandler");
      sKeys.put(3, "dubbingHandler");
      sKeys.put(4, "pickVideoHandler");
      sKeys.put(5, "pipHandler");
      sKeys.put(6, "trimHandler");
      sKeys.put(7, "videoHandler");
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Keys are the tag strings checked in getDataBinder; each value is the resource id whose entry
     * in layoutIds selects that tag's case.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/activity_choose_item_0", R.layout.activity_choose_item);
      sKeys.put("layout/activity_choose_reveres_interval_0", R.layout.activity_choose_reveres_interval);
      sKeys.put("layout/activity_dubbing_0", R.layout.activity_dubbing);
      sKeys.put("layout/activity_extract_audio_0", R.layout.activity_extract_audio);
      sKeys.put("layout/activity_p_i_p_video_0", R.layout.activity_p_i_p_video);
      sKeys.put("layout/activity_pick_video_shift_0", R.layout.activity_pick_video_shift);
      sKeys.put("layout/activity_trim_video_0", R.layout.activity_trim_video);
    }
  }
}
