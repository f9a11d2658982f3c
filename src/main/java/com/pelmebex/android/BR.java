/*
 * Gives each binding variable and bindable property a fixed int id. A binding passes these ints
 * instead of names when a variable is set or a property change is announced, so each id must stay
 * unique. Ids run densely from 0 to 44.
 */
package com.pelmebex.android;

/**
 * Binding-variable and @Bindable property ids, as DataBinderMapperImpl.InnerBrLookup names them.
 * Ids 38 and up are the BaseLessonVM properties that it re-notifies by name.
 */
public class BR {
  /**
   * Data binding treats id 0 as every property of the source changing at once, so a listener given
   * it refreshes all its bound expressions.
   */
  public static final int _all = 0;
  /**
   * Ids 1 to 37 follow the names in alphabetical order.
   */
  public static final int answer = 1;
  public static final int answerVM = 2;
  public static final int dialectVM = 3;
  public static final int displayNumTextVisibility = 4;
  public static final int drawerOption = 5;
  public static final int enabled = 6;
  public static final int eslCourseVM = 7;
  public static final int exerciseIconDrawable = 8;
  public static final int exerciseIconVisibility = 9;
  public static final int findOrgAccessMangoVM = 10;
  public static final int findOrgInfoVM = 11;
  public static final int findOrgLibraryDetailsActivityVM = 12;
  public static final int findOrgMissingLanguageVM = 13;
  public static final int horizontalMargin = 14;
  public static final int inProgressIconVisibility = 15;
  public static final int lessonLockedAlpha = 16;
  public static final int lessonNum = 17;
  public static final int lessonNumContentDescription = 18;
  public static final int lessonStateIconBgDrawable = 19;
  public static final int lessonStateIconContentDescription = 20;
  public static final int lessonStateIconDrawable = 21;
  public static final int lessonStateIconVisibility = 22;
  public static final int lessonVM = 23;
  public static final int listeningItem = 24;
  public static final int listeningItemVM = 25;
  public static final int organizationModel = 26;
  public static final int progressBackground = 27;
  public static final int questionVM = 28;
  public static final int recentLanguageVM = 29;
  public static final int reviewRLIconDrawable = 30;
  public static final int reviewRLIconVisible = 31;
  public static final int reviewText = 32;
  public static final int reviewTextVisibility = 33;
  public static final int signupSuccessOrFailVM = 34;
  public static final int slide = 35;
  public static final int studyRemindersEnabled = 36;
  public static final int word = 37;
  /**
   * A second alphabetical run restarts here after word, so an id added to the first run shifts
   * these seven as well, and the mapper's lookup must be kept in step with the numbers.
   */
  public static final int background = 38;
  public static final int circleBackground = 39;
  public static final int downloadIcon = 40;
  public static final int downloadVisibility = 41;
  public static final int icon = 42;
  public static final int iconVisibility = 43;
  public static final int statusText = 44;
}
