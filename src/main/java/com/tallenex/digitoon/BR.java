package com.tallenex.digitoon;

/**
 * Integer ids of the data-binding variables, in the order of DataBinderMapperImpl.InnerBrLookup;
 * the binding implementations use these numbers.
 */
public class BR {
  /**
   * _all (0) is the id that signals every variable changed. The numbers are positional and must
   * equal those in DataBinderMapperImpl.InnerBrLookup, or convertBrIdToString returns the wrong
   * name.
   */
  public static final int _all = 0;
  public static final int activeSub = 1;
  public static final int ageLimit = 2;
  public static final int availableAvatar = 3;
  public static final int bank = 4;
  public static final int banner = 5;
  public static final int bannerImage = 6;
  public static final int box = 7;
  public static final int category = 8;
  public static final int child = 9;
  public static final int comment = 10;
  public static final int commentReply = 11;
  public static final int dataLoading = 12;
  public static final int downloadModel = 13;
  public static final int downloadQuality = 14;
  public static final int file = 15;
  public static final int hashtag = 16;
  public static final int homeitem = 17;
  public static final int introViewModel = 18;
  public static final int invitationViewModel = 19;
  public static final int inviteViewModel = 20;
  public static final int invitedPerson = 21;
  public static final int isp = 22;
  public static final int ispInfo = 23;
  public static final int kidsModeViewModel = 24;
  public static final int musicPlayerViewModel = 25;
  public static final int musicViewModel = 26;
  public static final int operatorPackage = 27;
  public static final int playerViewModel = 28;
  public static final int product = 29;
  public static final int productList = 30;
  public static final int productPackage = 31;
  public static final int promotion = 32;
  public static final int promotionalContainer = 33;
  public static final int promotions = 34;
  public static final int quiz = 35;
  public static final int quizViewModel = 36;
  public static final int rootCategory = 37;
  public static final int selectedDate = 38;
  public static final int tale = 39;
  public static final int title = 40;
  /**
   * viewModel and viewmodel are separate ids, because variable names are case-sensitive.
   */
  public static final int viewModel = 41;
  public static final int viewmodel = 42;
}
