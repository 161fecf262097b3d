package com.yy.yy_edit_video;

/**
 * Ids of the bindable variables, as the data-binding compiler numbers them for the app: 0 is
 * "_all", then the variable names in alphabetical order (see InnerBrLookup in the
 * DataBinderMapperImpl classes). A binding that names its variable differently reads the id of
 * the variable it stands for.
 */
public class BR {
  public static final int audioHandler = 1;

  /** audioHandler of activity_extract_audio. */
  public static final int extractAudioHandler = 1;

  /** chooseHandler of activity_choose_item. */
  public static final int itemPresenter = 2;

  public static final int detailHandler = 3;

  /** dubbingHandler of activity_dubbing. */
  public static final int dubbingPresenter = 4;

  public static final int loginClickHandler = 5;

  public static final int mainClickHandler = 6;

  public static final int mineHandler = 7;

  /** pickVideoHandler of activity_pick_video_shift. */
  public static final int pickVideoShiftHandler = 9;

  /** pipHandler of activity_p_i_p_video. */
  public static final int pipVideoHandler = 10;

  public static final int trimHandler = 11;

  public static final int videoHandler = 12;

  /** videoHandler of activity_choose_reveres_interval. */
  public static final int chooseIntervalPresenter = 12;

  public static final int videoOperatHandler = 13;

  public static final int videoPlayHandler = 14;
}
