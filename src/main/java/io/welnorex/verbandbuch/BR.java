/*
 * Each constant gives a binding variable a fixed int id. The values run from 1 to 19 in
 * alphabetical order of the names, after _all at 0. Code that passes one of these ids must use the
 * same number as the layouts that declare the variable.
 */
package io.welnorex.verbandbuch;

/**
 * Binding variable ids, as listed in DataBinderMapperImpl.InnerBrLookup.
 */
public class BR {
  /**
   * Id 0 is the data-binding library's reserved value: passed to notifyPropertyChanged, it tells
   * observers that every property changed.
   */
  public static final int _all = 0;

  public static final int accidentBookViewModel = 1;

  public static final int branchOffice = 2;

  public static final int branchOffices = 3;

  public static final int company = 4;

  public static final int companyKey = 5;

  public static final int currentDepartment = 6;

  public static final int currentUser = 7;

  public static final int dataModel = 8;

  public static final int department = 9;

  public static final int departments = 10;

  public static final int leaders = 11;

  public static final int managers = 12;

  public static final int member = 13;

  public static final int members = 14;

  public static final int nearAccident = 15;

  public static final int nearAccidentViewModel = 16;

  public static final int type = 17;

  public static final int user = 18;

  public static final int viewModel = 19;
}
