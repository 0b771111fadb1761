/*
 * Holds named int constants from 0 to 27, in alphabetical order of name after _all. Binding
 * classes such as AllToolsItemBinding expose setters for names listed here, like setItem for item,
 * and code can use these ids to refer to those variables by number instead of by setter.
 */
package com.rentenex.vvdig;

public class BR {
  /**
   * Zero is kept for _all, so every named variable below gets an id of 1 or more.
   */
  public static final int _all = 0;

  public static final int audioFile = 1;

  public static final int audioFileViewModel = 2;

  public static final int cameraViewModel = 3;

  public static final int clickListener = 4;

  public static final int document = 5;

  public static final int doingDetailViewModel = 6;

  public static final int fileViewModel = 7;

  public static final int homeAllViewModel = 8;

  public static final int imageIdentifyViewModel = 9;

  public static final int imageParseViewModel = 10;

  public static final int imageToWordViewModel = 11;

  public static final int inspirationViewModel = 12;

  public static final int isSelected = 13;

  public static final int item = 14;

  public static final int loginViewModel = 15;

  public static final int mainViewModel = 16;

  public static final int manuscriptDraftingViewModel = 17;

  public static final int memberOpenViewModel = 18;

  public static final int message = 19;

  public static final int settingViewModel = 20;

  public static final int userViewModel = 21;

  public static final int videoToTextViewModel = 22;

  public static final int view = 23;

  public static final int viewModel = 24;

  public static final int webViewModel = 25;

  public static final int worksViewModel = 26;

  public static final int writingRecordsViewModel = 27;
}
