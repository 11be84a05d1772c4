/*
 * Defines, creates and checks the on-device SQLite schema for accident, near-accident and
 * unsafe-activity records and the users, companies, branch offices, departments, qualifications,
 * images and extra fields around them, built on Room. Room calls createOpenHelper once. The
 * delegate it returns creates all seventeen tables on a new file, drops them on a destructive
 * migration, and validates every table after creating or migrating, before onOpen stores the
 * handle and starts change tracking. createInvalidationTracker registers the same table names so
 * that observed queries refresh after writes. Sixteen getters each build their DAO on first call,
 * and clearAllTables empties every table in one transaction.
 */
package io.welnorex.verbandbuch.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import io.welnorex.verbandbuch.database.accidentBook.AccidentBookDao;
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookDao_Impl;
import io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields.AccidentBookExtraFieldsDao;
import io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields.AccidentBookExtraFieldsDao_Impl;
import io.welnorex.verbandbuch.database.accidentCause.AccidentCauseDao;
import io.welnorex.verbandbuch.database.accidentCause.AccidentCauseDao_Impl;
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeDao;
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeDao_Impl;
import io.welnorex.verbandbuch.database.company.CompanyDao;
import io.welnorex.verbandbuch.database.company.CompanyDao_Impl;
import io.welnorex.verbandbuch.database.department.DepartmentDao;
import io.welnorex.verbandbuch.database.department.DepartmentDao_Impl;
import io.welnorex.verbandbuch.database.extraFields.ExtraFieldsDao;
import io.welnorex.verbandbuch.database.extraFields.ExtraFieldsDao_Impl;
import io.welnorex.verbandbuch.database.images.ImagesDao;
import io.welnorex.verbandbuch.database.images.ImagesDao_Impl;
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentDao;
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentDao_Impl;
import io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields.NearAccidentExtraFieldsDao;
import io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields.NearAccidentExtraFieldsDao_Impl;
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityDao;
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityDao_Impl;
import io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields.UnsafeActivityExtraFieldsDao;
import io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields.UnsafeActivityExtraFieldsDao_Impl;
import io.welnorex.verbandbuch.database.user.UserDao;
import io.welnorex.verbandbuch.database.user.UserDao_Impl;
import io.welnorex.verbandbuch.database.user.qualification.QualificationDao;
import io.welnorex.verbandbuch.database.user.qualification.QualificationDao_Impl;
import io.welnorex.verbandbuch.database.user.qualification.UserQualificationDao;
import io.welnorex.verbandbuch.database.user.qualification.UserQualificationDao_Impl;
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleDao;
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Database with seventeen tables. It creates, drops and validates the schema, and hands out one
 * lazily built instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AccidentBookDatabase_Impl extends AccidentBookDatabase {
  // Cached DAO instances, one per getter below. Each stays null until its getter is first called,
  // is then set once inside synchronized(this), and is never cleared afterwards. Marking the
  // fields volatile lets the unlocked fast path in each getter see a fully built object written by
  // another thread.
  private volatile AccidentBookDao _accidentBookDao;

  private volatile UserDao _userDao;

  private volatile CompanyDao _companyDao;

  private volatile AccidentCauseDao _accidentCauseDao;

  // Returned by branchOffice(), whose name lacks the Dao suffix the other getters use.
  private volatile BranchOfficeDao _branchOfficeDao;

  private volatile DepartmentDao _departmentDao;

  private volatile UserDepartmentRoleDao _userDepartmentRoleDao;

  private volatile NearAccidentDao _nearAccidentDao;

  private volatile UnsafeActivityDao _unsafeActivityDao;

  private volatile ImagesDao _imagesDao;

  private volatile ExtraFieldsDao _extraFieldsDao;

  private volatile AccidentBookExtraFieldsDao _accidentBookExtraFieldsDao;

  // Returned by nearAccidentExtraFieldDao(); the getter name is singular while this field is
  // plural.
  private volatile NearAccidentExtraFieldsDao _nearAccidentExtraFieldsDao;

  // Returned by unsafeActivityExtraFieldDao(), which is also singular.
  private volatile UnsafeActivityExtraFieldsDao _unsafeActivityExtraFieldsDao;

  private volatile QualificationDao _qualificationDao;

  private volatile UserQualificationDao _userQualificationDao;

  // Room calls this during setup. The helper it returns opens the file only when a read or write
  // first asks for a database, so none of the delegate callbacks below run before then.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate carries schema version 43. RoomOpenHelper compares it with the version stored
    // in the file: a new file goes through createAllTables and an older one through the migrations
    // given to the builder. Both paths end in onValidateSchema. The two strings that close this
    // constructor call are the identity hashes that RoomOpenHelper compares with room_master_table
    // when it opens the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(43) {
      // Runs only on a file that has no schema yet. Each statement uses IF NOT EXISTS, so a table
      // that is already present keeps its old columns. Any mismatch then shows up later, in
      // onValidateSchema, rather than here.
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // accidentBookId is AUTOINCREMENT, so SQLite hands out ever larger ids and never reuses
        // one freed by a delete. Of the thirty-two columns, every NOT NULL one (for example
        // insured_name or is_synchronized) needs a value on each insert. treatment_datetime,
        // insured_absence, the key columns, the timestamps and all action_ columns may hold null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `accidentBook` (`accidentBookId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `insured_name` TEXT NOT NULL, `accident_datetime` INTEGER NOT NULL, `accident_location` TEXT NOT NULL, `accident_description` TEXT NOT NULL, `injury_type` TEXT NOT NULL, `witnesses` TEXT NOT NULL, `treatment_datetime` INTEGER, `treatment_description` TEXT NOT NULL, `first_responder_name` TEXT NOT NULL, `accident_cause` INTEGER NOT NULL, `accident_cause_key` TEXT, `insured_employment_type` INTEGER NOT NULL, `insured_continued_work` INTEGER NOT NULL, `insured_absence` INTEGER, `insured_unauthorized_work` INTEGER NOT NULL, `is_local_entry` INTEGER NOT NULL, `is_synchronized` INTEGER NOT NULL, `department_key` TEXT, `key` TEXT, `user_key` TEXT, `extraFieldId` TEXT, `last_update` INTEGER, `created_at` INTEGER, `action_activity` TEXT, `action_immediate` INTEGER, `action_deadline` INTEGER, `action_comment` TEXT, `action_commented_by` TEXT, `action_done_at` INTEGER, `action_done_by` TEXT, `action_key` TEXT)");
        // Keyed by the text column key, so a second row with the same key conflicts with the
        // first. email, phoneNumber and both consent columns may be null, but firstname and
        // lastname may not.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user` (`email` TEXT, `firstname` TEXT NOT NULL, `key` TEXT NOT NULL, `lastname` TEXT NOT NULL, `phoneNumber` TEXT, `emailConsent` INTEGER, `emailConsentCategories` TEXT, PRIMARY KEY(`key`))");
        // Keyed by key. The subscription and purchase columns are optional, while display_name,
        // employee_count and max_size need a value on every insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CompanyEntity` (`display_name` TEXT NOT NULL, `employee_count` INTEGER NOT NULL, `key` TEXT NOT NULL, `max_size` INTEGER NOT NULL, `subscriptionId` TEXT, `subscription_sku` TEXT, `purchase_token` TEXT, PRIMARY KEY(`key`))");
        // system_user_id is an integer primary key without AUTOINCREMENT. company_key and
        // branch_entity may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SystemUserEntity` (`system_user_id` INTEGER NOT NULL, `company_key` TEXT, `branch_entity` TEXT, PRIMARY KEY(`system_user_id`))");
        // The primary key is branchOfficeId, not key. key is required but not unique, so two rows
        // may carry the same key as long as their branchOfficeId values differ. companyKey is
        // plain text with no foreign key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `branchOffice` (`branchOfficeId` TEXT NOT NULL, `key` TEXT NOT NULL, `companyKey` TEXT NOT NULL, `displayName` TEXT NOT NULL, `employeeCount` INTEGER NOT NULL, `city` TEXT, `street` TEXT, `zipCode` TEXT, `authToken` TEXT, PRIMARY KEY(`branchOfficeId`))");
        // Keyed by departmentKey. branchOfficeId is plain required text with no foreign key, so
        // deleting a row from branchOffice leaves the departments that hold its id untouched.
        db.execSQL("CREATE TABLE IF NOT EXISTS `department` (`departmentKey` TEXT NOT NULL, `branchOfficeId` TEXT NOT NULL, `displayName` TEXT NOT NULL, `employeeCount` INTEGER NOT NULL, PRIMARY KEY(`departmentKey`))");
        // The composite key orders departmentKey before userKey and allows one row per pair. A
        // second role for the same user in the same department conflicts with the first; it is not
        // stored beside it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `userDepartmentRole` (`departmentKey` TEXT NOT NULL, `userKey` TEXT NOT NULL, `role` INTEGER NOT NULL, PRIMARY KEY(`departmentKey`, `userKey`))");
        // Uses the accidentBook layout minus seven columns: insured_name, injury_type, both
        // treatment columns, first_responder_name, insured_continued_work and insured_absence.
        // That leaves twenty-five columns. nearAccidentId counts its own AUTOINCREMENT sequence.
        db.execSQL("CREATE TABLE IF NOT EXISTS `nearAccident` (`nearAccidentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accident_datetime` INTEGER NOT NULL, `accident_location` TEXT NOT NULL, `accident_description` TEXT NOT NULL, `witnesses` TEXT NOT NULL, `accident_cause` INTEGER NOT NULL, `accident_cause_key` TEXT, `insured_employment_type` INTEGER NOT NULL, `insured_unauthorized_work` INTEGER NOT NULL, `is_local_entry` INTEGER NOT NULL, `is_synchronized` INTEGER NOT NULL, `department_key` TEXT, `key` TEXT, `user_key` TEXT, `extraFieldId` TEXT, `last_update` INTEGER, `created_at` INTEGER, `action_activity` TEXT, `action_immediate` INTEGER, `action_deadline` INTEGER, `action_comment` TEXT, `action_commented_by` TEXT, `action_done_at` INTEGER, `action_done_by` TEXT, `action_key` TEXT)");
        // id is AUTOINCREMENT. image is required text, type and imageIndex are required integers,
        // and backendKey may be null. No foreign key ties a row here to any other table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `images` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `backendKey` TEXT, `type` INTEGER NOT NULL, `image` TEXT NOT NULL, `imageIndex` INTEGER NOT NULL)");
        // The column layout is identical to nearAccident, including a primary key column named
        // nearAccidentId. This table keeps its own AUTOINCREMENT sequence, so the same id number
        // can occur in both tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `unsafeActivity` (`nearAccidentId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `accident_datetime` INTEGER NOT NULL, `accident_location` TEXT NOT NULL, `accident_description` TEXT NOT NULL, `witnesses` TEXT NOT NULL, `accident_cause` INTEGER NOT NULL, `accident_cause_key` TEXT, `insured_employment_type` INTEGER NOT NULL, `insured_unauthorized_work` INTEGER NOT NULL, `is_local_entry` INTEGER NOT NULL, `is_synchronized` INTEGER NOT NULL, `department_key` TEXT, `key` TEXT, `user_key` TEXT, `extraFieldId` TEXT, `last_update` INTEGER, `created_at` INTEGER, `action_activity` TEXT, `action_immediate` INTEGER, `action_deadline` INTEGER, `action_comment` TEXT, `action_commented_by` TEXT, `action_done_at` INTEGER, `action_done_by` TEXT, `action_key` TEXT)");
        // Keyed by id, which has no AUTOINCREMENT. keyName and type are both required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `extra_fields_table` (`id` INTEGER NOT NULL, `keyName` TEXT NOT NULL, `type` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // This layout is shared by the two tables that follow. id is AUTOINCREMENT, and
        // accidentBookExtraId is required text that no foreign key ties to any other table, so
        // these rows outlive anything their value names.
        db.execSQL("CREATE TABLE IF NOT EXISTS `accident_book_extra_fields` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyName` TEXT NOT NULL, `value` TEXT NOT NULL, `accidentBookExtraId` TEXT NOT NULL)");
        // Same layout as accident_book_extra_fields, with nearAccidentExtraId as the required text
        // column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `near_accident_extra_fields` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyName` TEXT NOT NULL, `value` TEXT NOT NULL, `nearAccidentExtraId` TEXT NOT NULL)");
        // Same layout again, with unsafeActivityExtraId as the required text column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `unsafe_activity_extra_fields` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `keyName` TEXT NOT NULL, `value` TEXT NOT NULL, `unsafeActivityExtraId` TEXT NOT NULL)");
        // Keyed by key. name and the integer duration are both required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `qualification` (`name` TEXT NOT NULL, `key` TEXT NOT NULL, `duration` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // id is the AUTOINCREMENT primary key even though it is declared last. No unique
        // constraint covers userKey with qualificationKey, so the same pair can be stored more
        // than once.
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_qualification` (`userKey` TEXT NOT NULL, `qualificationKey` TEXT NOT NULL, `isValid` INTEGER NOT NULL, `lastRefresh` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Keyed by key. active is a required integer column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `accidentCause` (`key` TEXT NOT NULL, `displayName` TEXT NOT NULL, `active` INTEGER NOT NULL, PRIMARY KEY(`key`))");
        // Holds the identity hash of this schema, which RoomOpenHelper reads each time the file is
        // opened.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row under this id, so running it again overwrites
        // that row instead of failing. The hash written here must equal the first hash passed to
        // RoomOpenHelper at the end of this delegate. If they differ, the next open fails the
        // identity check.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd52a0bf1eb8b4b6bd1b978bc69108b81')");
      }

      // RoomOpenHelper calls this when the stored version has no migration path and the builder
      // allows a destructive fallback. createAllTables then rebuilds the schema empty, so all rows
      // are lost. The drop list must name every table that createAllTables makes: a table left out
      // would survive with its old layout, because CREATE TABLE IF NOT EXISTS would skip it.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `accidentBook`");
        db.execSQL("DROP TABLE IF EXISTS `user`");
        db.execSQL("DROP TABLE IF EXISTS `CompanyEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SystemUserEntity`");
        db.execSQL("DROP TABLE IF EXISTS `branchOffice`");
        db.execSQL("DROP TABLE IF EXISTS `department`");
        db.execSQL("DROP TABLE IF EXISTS `userDepartmentRole`");
        db.execSQL("DROP TABLE IF EXISTS `nearAccident`");
        db.execSQL("DROP TABLE IF EXISTS `images`");
        db.execSQL("DROP TABLE IF EXISTS `unsafeActivity`");
        db.execSQL("DROP TABLE IF EXISTS `extra_fields_table`");
        db.execSQL("DROP TABLE IF EXISTS `accident_book_extra_fields`");
        db.execSQL("DROP TABLE IF EXISTS `near_accident_extra_fields`");
        db.execSQL("DROP TABLE IF EXISTS `unsafe_activity_extra_fields`");
        db.execSQL("DROP TABLE IF EXISTS `qualification`");
        db.execSQL("DROP TABLE IF EXISTS `user_qualification`");
        db.execSQL("DROP TABLE IF EXISTS `accidentCause`");
        // The callbacks run only after every drop, so each one sees a file with no app tables. The
        // null check covers a builder that registered no callbacks.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file, once the schema has passed validation and the
      // identity row has been written. That makes it the place where callbacks can seed the fresh
      // tables. It does not run on later opens of an existing file.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Callbacks are called in the order they were added to the builder.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open, new file or old, after any creation or migration has finished.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The handle is stored before the tracker starts and before the callbacks run, so anything
        // they reach through this database finds it set.
        mDatabase = db;
        // Starts write tracking on the tables listed in createInvalidationTracker. It has to
        // repeat on every open because the tracker's bookkeeping lives in a temporary table, which
        // lasts only as long as the connection.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          // The callbacks run last, after the database handle and the tracker are both in place.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before the builder's migrations. It removes the content-sync triggers Room keeps for
      // full-text tables. None of the tables here is full-text, so it normally finds nothing to
      // drop.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing runs after the migrations; onValidateSchema follows directly.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Checks all seventeen tables against the expected layout, one table at a time. A false result
      // stops the open with the message built here.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // The capacity 32 equals the column count. The arguments are the column name, its declared
        // type, whether it is not-null, its position in the primary key (1 for the first key
        // column, 0 for none), its expected default (null means none) and its origin. Each entry
        // must agree with the accidentBook statement in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsAccidentBook = new HashMap<String, TableInfo.Column>(32);
        _columnsAccidentBook.put("accidentBookId", new TableInfo.Column("accidentBookId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBook.put("insured_name", new TableInfo.Column("insured_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBook.put("accident_datetime", new TableInfo.Column("accident_datetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBook.put("accident_location", new TableInfo.Column("accident_location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBook.put("accident_description", new TableInfo.Column("accident_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBook.put("injury_type", new TableInfo.Column("injury_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBook.put("witnesses", new TableInfo.Column("witnesses", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // false marks a column that was declared without NOT NULL. For example, if a migration
        // created treatment_datetime as INTEGER NOT NULL, the layout read from the file would say
        // not-null true, equals would fail and the open would stop with this table's message.
        _columnsAccidentBook.put("treatment_datetime", new TableInfo.Column("treatment_datetime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBook.put("treatment_description", new TableInfo.Column("treatment_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBook.put("first_responder_name", new TableInfo.Column("first_responder_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBook.put("accident_cause", new TableInfo.Column("accident_cause", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBook.put("accident_cause_key", new TableInfo.Column("accident_cause_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBook.put("insured_employment_type", new TableInfo.Column("insured_employment_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBook.put("insured_continued_work", new TableInfo.Column("insured_continued_work", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBook.put("insured_absence", new TableInfo.Column("insured_absence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBook.put("insured_unauthorized_work", new TableInfo.Column("insured_unauthorized_work", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBook.put("is_local_entry", new TableInfo.Column("is_local_entry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBook.put("is_synchronized", new TableInfo.Column("is_synchronized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBook.put("department_key", new TableInfo.Column("department_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBook.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBook.put("user_key", new TableInfo.Column("user_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBook.put("extraFieldId", new TableInfo.Column("extraFieldId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBook.put("last_update", new TableInfo.Column("last_update", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBook.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBook.put("action_activity", new TableInfo.Column("action_activity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBook.put("action_immediate", new TableInfo.Column("action_immediate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBook.put("action_deadline", new TableInfo.Column("action_deadline", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBook.put("action_comment", new TableInfo.Column("action_comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBook.put("action_commented_by", new TableInfo.Column("action_commented_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBook.put("action_done_at", new TableInfo.Column("action_done_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBook.put("action_done_by", new TableInfo.Column("action_done_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBook.put("action_key", new TableInfo.Column("action_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // An empty set means no foreign keys are expected. TableInfo.read also reads any that
        // exist in the file, so a foreign key added to this table by a migration makes the
        // comparison below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccidentBook = new HashSet<TableInfo.ForeignKey>(0);
        // Likewise, no indices are expected, so an index created on this table outside this schema
        // also fails the check.
        final HashSet<TableInfo.Index> _indicesAccidentBook = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccidentBook = new TableInfo("accidentBook", _columnsAccidentBook, _foreignKeysAccidentBook, _indicesAccidentBook);
        final TableInfo _existingAccidentBook = TableInfo.read(db, "accidentBook");
        // The first table that does not match ends the check. The tables after it are never read,
        // so the message always names exactly one table.
        if (!_infoAccidentBook.equals(_existingAccidentBook)) {
          // The message gives the table name, the entity class in brackets, then the expected and
          // the found layout printed one after the other.
          return new RoomOpenHelper.ValidationResult(false, "accidentBook(io.welnorex.verbandbuch.database.accidentBook.AccidentBookEntity).\n"
                  + " Expected:\n" + _infoAccidentBook + "\n"
                  + " Found:\n" + _existingAccidentBook);
        }
        // Seven columns. key is the only primary key column, at position 1, and email, phoneNumber
        // and both consent columns are nullable.
        final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(7);
        _columnsUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("firstname", new TableInfo.Column("firstname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 here corresponds to PRIMARY KEY(`key`) in the user statement.
        _columnsUser.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("lastname", new TableInfo.Column("lastname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("emailConsent", new TableInfo.Column("emailConsent", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUser.put("emailConsentCategories", new TableInfo.Column("emailConsentCategories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUser = new TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser);
        final TableInfo _existingUser = TableInfo.read(db, "user");
        if (!_infoUser.equals(_existingUser)) {
          return new RoomOpenHelper.ValidationResult(false, "user(io.welnorex.verbandbuch.database.user.UserEntity).\n"
                  + " Expected:\n" + _infoUser + "\n"
                  + " Found:\n" + _existingUser);
        }
        // Checks the table named CompanyEntity, although the locals here are named Company. Only
        // key is part of the primary key.
        final HashMap<String, TableInfo.Column> _columnsCompany = new HashMap<String, TableInfo.Column>(7);
        _columnsCompany.put("display_name", new TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("employee_count", new TableInfo.Column("employee_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("max_size", new TableInfo.Column("max_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("subscriptionId", new TableInfo.Column("subscriptionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("subscription_sku", new TableInfo.Column("subscription_sku", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCompany.put("purchase_token", new TableInfo.Column("purchase_token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCompany = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCompany = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCompany = new TableInfo("CompanyEntity", _columnsCompany, _foreignKeysCompany, _indicesCompany);
        final TableInfo _existingCompany = TableInfo.read(db, "CompanyEntity");
        if (!_infoCompany.equals(_existingCompany)) {
          return new RoomOpenHelper.ValidationResult(false, "CompanyEntity(io.welnorex.verbandbuch.database.company.CompanyEntity).\n"
                  + " Expected:\n" + _infoCompany + "\n"
                  + " Found:\n" + _existingCompany);
        }
        // Three columns, with system_user_id at primary key position 1.
        final HashMap<String, TableInfo.Column> _columnsSystemUserEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsSystemUserEntity.put("system_user_id", new TableInfo.Column("system_user_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemUserEntity.put("company_key", new TableInfo.Column("company_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSystemUserEntity.put("branch_entity", new TableInfo.Column("branch_entity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The foreign key and index sets are built inline here, and they compare the same way as
        // the named sets used for the other tables.
        final TableInfo _infoSystemUserEntity = new TableInfo("SystemUserEntity", _columnsSystemUserEntity, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existingSystemUserEntity = TableInfo.read(db, "SystemUserEntity");
        if (!_infoSystemUserEntity.equals(_existingSystemUserEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SystemUserEntity(io.welnorex.verbandbuch.database.user.SystemUserEntity).\n"
                  + " Expected:\n" + _infoSystemUserEntity + "\n"
                  + " Found:\n" + _existingSystemUserEntity);
        }
        // branchOfficeId carries primary key position 1. key carries 0, which matches its being a
        // required column that is not part of the key.
        final HashMap<String, TableInfo.Column> _columnsBranchOffice = new HashMap<String, TableInfo.Column>(9);
        _columnsBranchOffice.put("branchOfficeId", new TableInfo.Column("branchOfficeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranchOffice.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranchOffice.put("companyKey", new TableInfo.Column("companyKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranchOffice.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranchOffice.put("employeeCount", new TableInfo.Column("employeeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranchOffice.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranchOffice.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranchOffice.put("zipCode", new TableInfo.Column("zipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBranchOffice.put("authToken", new TableInfo.Column("authToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBranchOffice = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBranchOffice = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBranchOffice = new TableInfo("branchOffice", _columnsBranchOffice, _foreignKeysBranchOffice, _indicesBranchOffice);
        final TableInfo _existingBranchOffice = TableInfo.read(db, "branchOffice");
        if (!_infoBranchOffice.equals(_existingBranchOffice)) {
          return new RoomOpenHelper.ValidationResult(false, "branchOffice(io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity).\n"
                  + " Expected:\n" + _infoBranchOffice + "\n"
                  + " Found:\n" + _existingBranchOffice);
        }
        // Four columns, all required, with departmentKey as the only key column.
        final HashMap<String, TableInfo.Column> _columnsDepartment = new HashMap<String, TableInfo.Column>(4);
        _columnsDepartment.put("departmentKey", new TableInfo.Column("departmentKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("branchOfficeId", new TableInfo.Column("branchOfficeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDepartment.put("employeeCount", new TableInfo.Column("employeeCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDepartment = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDepartment = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDepartment = new TableInfo("department", _columnsDepartment, _foreignKeysDepartment, _indicesDepartment);
        final TableInfo _existingDepartment = TableInfo.read(db, "department");
        if (!_infoDepartment.equals(_existingDepartment)) {
          return new RoomOpenHelper.ValidationResult(false, "department(io.welnorex.verbandbuch.database.department.DepartmentEntity).\n"
                  + " Expected:\n" + _infoDepartment + "\n"
                  + " Found:\n" + _existingDepartment);
        }
        // The only composite key in this schema.
        final HashMap<String, TableInfo.Column> _columnsUserDepartmentRole = new HashMap<String, TableInfo.Column>(3);
        // Positions 1 and 2 record the order inside PRIMARY KEY(departmentKey, userKey). If the
        // CREATE statement swaps that order and these positions are not swapped too, validation
        // fails.
        _columnsUserDepartmentRole.put("departmentKey", new TableInfo.Column("departmentKey", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDepartmentRole.put("userKey", new TableInfo.Column("userKey", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserDepartmentRole.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserDepartmentRole = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserDepartmentRole = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserDepartmentRole = new TableInfo("userDepartmentRole", _columnsUserDepartmentRole, _foreignKeysUserDepartmentRole, _indicesUserDepartmentRole);
        final TableInfo _existingUserDepartmentRole = TableInfo.read(db, "userDepartmentRole");
        if (!_infoUserDepartmentRole.equals(_existingUserDepartmentRole)) {
          return new RoomOpenHelper.ValidationResult(false, "userDepartmentRole(io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleEntity).\n"
                  + " Expected:\n" + _infoUserDepartmentRole + "\n"
                  + " Found:\n" + _existingUserDepartmentRole);
        }
        // The capacity 25 matches the column count of the nearAccident statement.
        final HashMap<String, TableInfo.Column> _columnsNearAccident = new HashMap<String, TableInfo.Column>(25);
        _columnsNearAccident.put("nearAccidentId", new TableInfo.Column("nearAccidentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearAccident.put("accident_datetime", new TableInfo.Column("accident_datetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearAccident.put("accident_location", new TableInfo.Column("accident_location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearAccident.put("accident_description", new TableInfo.Column("accident_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearAccident.put("witnesses", new TableInfo.Column("witnesses", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearAccident.put("accident_cause", new TableInfo.Column("accident_cause", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearAccident.put("accident_cause_key", new TableInfo.Column("accident_cause_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearAccident.put("insured_employment_type", new TableInfo.Column("insured_employment_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearAccident.put("insured_unauthorized_work", new TableInfo.Column("insured_unauthorized_work", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearAccident.put("is_local_entry", new TableInfo.Column("is_local_entry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearAccident.put("is_synchronized", new TableInfo.Column("is_synchronized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearAccident.put("department_key", new TableInfo.Column("department_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearAccident.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearAccident.put("user_key", new TableInfo.Column("user_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearAccident.put("extraFieldId", new TableInfo.Column("extraFieldId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearAccident.put("last_update", new TableInfo.Column("last_update", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearAccident.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearAccident.put("action_activity", new TableInfo.Column("action_activity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearAccident.put("action_immediate", new TableInfo.Column("action_immediate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearAccident.put("action_deadline", new TableInfo.Column("action_deadline", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearAccident.put("action_comment", new TableInfo.Column("action_comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearAccident.put("action_commented_by", new TableInfo.Column("action_commented_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearAccident.put("action_done_at", new TableInfo.Column("action_done_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearAccident.put("action_done_by", new TableInfo.Column("action_done_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearAccident.put("action_key", new TableInfo.Column("action_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNearAccident = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNearAccident = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNearAccident = new TableInfo("nearAccident", _columnsNearAccident, _foreignKeysNearAccident, _indicesNearAccident);
        final TableInfo _existingNearAccident = TableInfo.read(db, "nearAccident");
        if (!_infoNearAccident.equals(_existingNearAccident)) {
          return new RoomOpenHelper.ValidationResult(false, "nearAccident(io.welnorex.verbandbuch.database.nearAccident.NearAccidentEntity).\n"
                  + " Expected:\n" + _infoNearAccident + "\n"
                  + " Found:\n" + _existingNearAccident);
        }
        // Five columns. id is the key, and only backendKey is nullable.
        final HashMap<String, TableInfo.Column> _columnsImages = new HashMap<String, TableInfo.Column>(5);
        _columnsImages.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("backendKey", new TableInfo.Column("backendKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("image", new TableInfo.Column("image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsImages.put("imageIndex", new TableInfo.Column("imageIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysImages = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesImages = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoImages = new TableInfo("images", _columnsImages, _foreignKeysImages, _indicesImages);
        final TableInfo _existingImages = TableInfo.read(db, "images");
        if (!_infoImages.equals(_existingImages)) {
          return new RoomOpenHelper.ValidationResult(false, "images(io.welnorex.verbandbuch.database.images.ImagesEntity).\n"
                  + " Expected:\n" + _infoImages + "\n"
                  + " Found:\n" + _existingImages);
        }
        // The key column is named nearAccidentId, exactly as in the CREATE statement for
        // unsafeActivity.
        final HashMap<String, TableInfo.Column> _columnsUnsafeActivity = new HashMap<String, TableInfo.Column>(25);
        _columnsUnsafeActivity.put("nearAccidentId", new TableInfo.Column("nearAccidentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsafeActivity.put("accident_datetime", new TableInfo.Column("accident_datetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsafeActivity.put("accident_location", new TableInfo.Column("accident_location", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsafeActivity.put("accident_description", new TableInfo.Column("accident_description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsafeActivity.put("witnesses", new TableInfo.Column("witnesses", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsafeActivity.put("accident_cause", new TableInfo.Column("accident_cause", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsafeActivity.put("accident_cause_key", new TableInfo.Column("accident_cause_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsafeActivity.put("insured_employment_type", new TableInfo.Column("insured_employment_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsafeActivity.put("insured_unauthorized_work", new TableInfo.Column("insured_unauthorized_work", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsafeActivity.put("is_local_entry", new TableInfo.Column("is_local_entry", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsafeActivity.put("is_synchronized", new TableInfo.Column("is_synchronized", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsafeActivity.put("department_key", new TableInfo.Column("department_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsafeActivity.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsafeActivity.put("user_key", new TableInfo.Column("user_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsafeActivity.put("extraFieldId", new TableInfo.Column("extraFieldId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsafeActivity.put("last_update", new TableInfo.Column("last_update", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsafeActivity.put("created_at", new TableInfo.Column("created_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsafeActivity.put("action_activity", new TableInfo.Column("action_activity", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsafeActivity.put("action_immediate", new TableInfo.Column("action_immediate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsafeActivity.put("action_deadline", new TableInfo.Column("action_deadline", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsafeActivity.put("action_comment", new TableInfo.Column("action_comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsafeActivity.put("action_commented_by", new TableInfo.Column("action_commented_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsafeActivity.put("action_done_at", new TableInfo.Column("action_done_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsafeActivity.put("action_done_by", new TableInfo.Column("action_done_by", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsafeActivity.put("action_key", new TableInfo.Column("action_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnsafeActivity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnsafeActivity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnsafeActivity = new TableInfo("unsafeActivity", _columnsUnsafeActivity, _foreignKeysUnsafeActivity, _indicesUnsafeActivity);
        final TableInfo _existingUnsafeActivity = TableInfo.read(db, "unsafeActivity");
        if (!_infoUnsafeActivity.equals(_existingUnsafeActivity)) {
          return new RoomOpenHelper.ValidationResult(false, "unsafeActivity(io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityEntity).\n"
                  + " Expected:\n" + _infoUnsafeActivity + "\n"
                  + " Found:\n" + _existingUnsafeActivity);
        }
        // Three required columns, with id at key position 1.
        final HashMap<String, TableInfo.Column> _columnsExtraFields = new HashMap<String, TableInfo.Column>(3);
        _columnsExtraFields.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtraFields.put("keyName", new TableInfo.Column("keyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsExtraFields.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysExtraFields = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesExtraFields = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoExtraFields = new TableInfo("extra_fields_table", _columnsExtraFields, _foreignKeysExtraFields, _indicesExtraFields);
        final TableInfo _existingExtraFields = TableInfo.read(db, "extra_fields_table");
        if (!_infoExtraFields.equals(_existingExtraFields)) {
          return new RoomOpenHelper.ValidationResult(false, "extra_fields_table(io.welnorex.verbandbuch.database.extraFields.ExtraFieldsEntity).\n"
                  + " Expected:\n" + _infoExtraFields + "\n"
                  + " Found:\n" + _existingExtraFields);
        }
        // The first of three tables with the same four-column layout. Only the name of the fourth
        // column changes from one to the next.
        final HashMap<String, TableInfo.Column> _columnsAccidentBookExtraFields = new HashMap<String, TableInfo.Column>(4);
        _columnsAccidentBookExtraFields.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBookExtraFields.put("keyName", new TableInfo.Column("keyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBookExtraFields.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentBookExtraFields.put("accidentBookExtraId", new TableInfo.Column("accidentBookExtraId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccidentBookExtraFields = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccidentBookExtraFields = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccidentBookExtraFields = new TableInfo("accident_book_extra_fields", _columnsAccidentBookExtraFields, _foreignKeysAccidentBookExtraFields, _indicesAccidentBookExtraFields);
        final TableInfo _existingAccidentBookExtraFields = TableInfo.read(db, "accident_book_extra_fields");
        if (!_infoAccidentBookExtraFields.equals(_existingAccidentBookExtraFields)) {
          return new RoomOpenHelper.ValidationResult(false, "accident_book_extra_fields(io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields.AccidentBookExtraFieldsEntity).\n"
                  + " Expected:\n" + _infoAccidentBookExtraFields + "\n"
                  + " Found:\n" + _existingAccidentBookExtraFields);
        }
        // Same layout as above, with nearAccidentExtraId as the fourth column.
        final HashMap<String, TableInfo.Column> _columnsNearAccidentExtraFields = new HashMap<String, TableInfo.Column>(4);
        _columnsNearAccidentExtraFields.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearAccidentExtraFields.put("keyName", new TableInfo.Column("keyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearAccidentExtraFields.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNearAccidentExtraFields.put("nearAccidentExtraId", new TableInfo.Column("nearAccidentExtraId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNearAccidentExtraFields = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNearAccidentExtraFields = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNearAccidentExtraFields = new TableInfo("near_accident_extra_fields", _columnsNearAccidentExtraFields, _foreignKeysNearAccidentExtraFields, _indicesNearAccidentExtraFields);
        final TableInfo _existingNearAccidentExtraFields = TableInfo.read(db, "near_accident_extra_fields");
        if (!_infoNearAccidentExtraFields.equals(_existingNearAccidentExtraFields)) {
          return new RoomOpenHelper.ValidationResult(false, "near_accident_extra_fields(io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields.NearAccidentExtraFieldsEntity).\n"
                  + " Expected:\n" + _infoNearAccidentExtraFields + "\n"
                  + " Found:\n" + _existingNearAccidentExtraFields);
        }
        // Same layout as above, with unsafeActivityExtraId as the fourth column.
        final HashMap<String, TableInfo.Column> _columnsUnsafeActivityExtraFields = new HashMap<String, TableInfo.Column>(4);
        _columnsUnsafeActivityExtraFields.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsafeActivityExtraFields.put("keyName", new TableInfo.Column("keyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsafeActivityExtraFields.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUnsafeActivityExtraFields.put("unsafeActivityExtraId", new TableInfo.Column("unsafeActivityExtraId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUnsafeActivityExtraFields = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUnsafeActivityExtraFields = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUnsafeActivityExtraFields = new TableInfo("unsafe_activity_extra_fields", _columnsUnsafeActivityExtraFields, _foreignKeysUnsafeActivityExtraFields, _indicesUnsafeActivityExtraFields);
        final TableInfo _existingUnsafeActivityExtraFields = TableInfo.read(db, "unsafe_activity_extra_fields");
        if (!_infoUnsafeActivityExtraFields.equals(_existingUnsafeActivityExtraFields)) {
          return new RoomOpenHelper.ValidationResult(false, "unsafe_activity_extra_fields(io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields.UnsafeActivityExtraFieldsEntity).\n"
                  + " Expected:\n" + _infoUnsafeActivityExtraFields + "\n"
                  + " Found:\n" + _existingUnsafeActivityExtraFields);
        }
        // name is put before key here, unlike the order used elsewhere. This is harmless, because
        // columns are compared as map entries keyed by name, so the map need not follow the CREATE
        // statement's column order.
        final HashMap<String, TableInfo.Column> _columnsQualification = new HashMap<String, TableInfo.Column>(3);
        _columnsQualification.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualification.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQualification.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQualification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQualification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQualification = new TableInfo("qualification", _columnsQualification, _foreignKeysQualification, _indicesQualification);
        final TableInfo _existingQualification = TableInfo.read(db, "qualification");
        if (!_infoQualification.equals(_existingQualification)) {
          return new RoomOpenHelper.ValidationResult(false, "qualification(io.welnorex.verbandbuch.database.user.qualification.QualificationEntity).\n"
                  + " Expected:\n" + _infoQualification + "\n"
                  + " Found:\n" + _existingQualification);
        }
        // id is put last, just as it is declared last in the CREATE statement, but it still
        // carries primary key position 1.
        final HashMap<String, TableInfo.Column> _columnsUserQualification = new HashMap<String, TableInfo.Column>(5);
        _columnsUserQualification.put("userKey", new TableInfo.Column("userKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserQualification.put("qualificationKey", new TableInfo.Column("qualificationKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserQualification.put("isValid", new TableInfo.Column("isValid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserQualification.put("lastRefresh", new TableInfo.Column("lastRefresh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserQualification.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserQualification = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserQualification = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserQualification = new TableInfo("user_qualification", _columnsUserQualification, _foreignKeysUserQualification, _indicesUserQualification);
        final TableInfo _existingUserQualification = TableInfo.read(db, "user_qualification");
        if (!_infoUserQualification.equals(_existingUserQualification)) {
          return new RoomOpenHelper.ValidationResult(false, "user_qualification(io.welnorex.verbandbuch.database.user.qualification.UserQualificationEntity).\n"
                  + " Expected:\n" + _infoUserQualification + "\n"
                  + " Found:\n" + _existingUserQualification);
        }
        // Last table checked. key is the primary key, and displayName and active are required.
        final HashMap<String, TableInfo.Column> _columnsAccidentCause = new HashMap<String, TableInfo.Column>(3);
        _columnsAccidentCause.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentCause.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccidentCause.put("active", new TableInfo.Column("active", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccidentCause = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccidentCause = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccidentCause = new TableInfo("accidentCause", _columnsAccidentCause, _foreignKeysAccidentCause, _indicesAccidentCause);
        final TableInfo _existingAccidentCause = TableInfo.read(db, "accidentCause");
        if (!_infoAccidentCause.equals(_existingAccidentCause)) {
          return new RoomOpenHelper.ValidationResult(false, "accidentCause(io.welnorex.verbandbuch.database.accidentCause.AccidentCauseEntity).\n"
                  + " Expected:\n" + _infoAccidentCause + "\n"
                  + " Found:\n" + _existingAccidentCause);
        }
        // Reached only when all seventeen tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "d52a0bf1eb8b4b6bd1b978bc69108b81", "4adb29b8e19140f00789ecf4153b2be6");
    // Builds the configuration for the low-level helper from Room's own: the context, the file
    // name and the callback above. A null name gives an in-memory database instead of a file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory chosen on the builder creates the real helper. Swapping that factory changes how
    // the file is opened without any change to this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Room calls this once during setup. The tracker it returns is started for each connection by
  // onOpen.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Empty because shadow tables map full-text tables to their content tables, and there are none
    // here.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // Empty because the schema defines no views, so no view has to be mapped to the tables beneath
    // it.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers are notified only for tables named here. All seventeen created tables are listed; a
    // table left out would never refresh queries that watch it.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "accidentBook","user","CompanyEntity","SystemUserEntity","branchOffice","department","userDepartmentRole","nearAccident","images","unsafeActivity","extra_fields_table","accident_book_extra_fields","near_accident_extra_fields","unsafe_activity_extra_fields","qualification","user_qualification","accidentCause");
  }

  // Removes every row but keeps the tables, the identity row and the cached DAOs.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries, since the deletes
    // and the VACUUM below can take a long time.
    super.assertNotMainThread();
    // Getting the writable database may open the file first, running creation or migrations before
    // any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All seventeen deletes share one transaction, so a failure part way rolls back and leaves
      // every table unchanged. No table declares foreign keys, so the delete order does not
      // matter.
      super.beginTransaction();
      // DELETE does not reset AUTOINCREMENT counters, so ids carry on after a clear. For example,
      // if the last accidentBookId was 57, the first row inserted after clearing gets 58.
      _db.execSQL("DELETE FROM `accidentBook`");
      _db.execSQL("DELETE FROM `user`");
      _db.execSQL("DELETE FROM `CompanyEntity`");
      _db.execSQL("DELETE FROM `SystemUserEntity`");
      _db.execSQL("DELETE FROM `branchOffice`");
      _db.execSQL("DELETE FROM `department`");
      _db.execSQL("DELETE FROM `userDepartmentRole`");
      _db.execSQL("DELETE FROM `nearAccident`");
      _db.execSQL("DELETE FROM `images`");
      _db.execSQL("DELETE FROM `unsafeActivity`");
      _db.execSQL("DELETE FROM `extra_fields_table`");
      _db.execSQL("DELETE FROM `accident_book_extra_fields`");
      _db.execSQL("DELETE FROM `near_accident_extra_fields`");
      _db.execSQL("DELETE FROM `unsafe_activity_extra_fields`");
      _db.execSQL("DELETE FROM `qualification`");
      _db.execSQL("DELETE FROM `user_qualification`");
      _db.execSQL("DELETE FROM `accidentCause`");
      // Marking success is what lets endTransaction commit the deletes. An exception in any delete
      // skips this step, and the finally block then rolls everything back.
      super.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, committing or rolling back the transaction begun above.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already held one, endTransaction
      // above only ended the nested level, inTransaction stays true and the vacuum is skipped. The
      // deletes then commit or roll back with the caller's transaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Room uses this map during setup to match the converter classes each DAO needs with the
  // converter instances passed to the builder.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // There are sixteen entries, one per DAO getter. SystemUserEntity has no getter here, so it
    // has no entry.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys are the DAO interfaces, and values are whatever list each implementation reports, which
    // may be empty.
    _typeConvertersMap.put(AccidentBookDao.class, AccidentBookDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDao.class, UserDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CompanyDao.class, CompanyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccidentCauseDao.class, AccidentCauseDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BranchOfficeDao.class, BranchOfficeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(DepartmentDao.class, DepartmentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserDepartmentRoleDao.class, UserDepartmentRoleDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NearAccidentDao.class, NearAccidentDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnsafeActivityDao.class, UnsafeActivityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ImagesDao.class, ImagesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExtraFieldsDao.class, ExtraFieldsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AccidentBookExtraFieldsDao.class, AccidentBookExtraFieldsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NearAccidentExtraFieldsDao.class, NearAccidentExtraFieldsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UnsafeActivityExtraFieldsDao.class, UnsafeActivityExtraFieldsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QualificationDao.class, QualificationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserQualificationDao.class, UserQualificationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because no automatic migration needs a spec class.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // There are no automatic migrations, so moving from an older version relies on migrations added
  // to the builder or on the destructive path through dropAllTables.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList gives a fixed-size list, here with no elements.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  // Double-checked lazy creation. The unlocked read serves every call after the first, and the
  // second null check inside the lock stops two threads that both saw null from each building an
  // instance. For example, threads A and B call at once: A takes the lock and builds, then B takes
  // it, finds the field set and returns A's object.
  @Override
  public AccidentBookDao accidentBookDao() {
    if (_accidentBookDao != null) {
      return _accidentBookDao;
    } else {
      // All sixteen getters lock on this same database object, so first calls to different getters
      // briefly wait for one another.
      synchronized(this) {
        if(_accidentBookDao == null) {
          _accidentBookDao = new AccidentBookDao_Impl(this);
        }
        // Returning from inside the lock hands back the instance that this thread either just
        // built or found already set.
        return _accidentBookDao;
      }
    }
  }

  // Same pattern as accidentBookDao(). The object returned is reused for as long as this database
  // object exists.
  @Override
  public UserDao userDao() {
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDao_Impl(this);
        }
        return _userDao;
      }
    }
  }

  // Same pattern. Every caller shares one instance, so it receives the same object each time.
  @Override
  public CompanyDao companyDao() {
    if (_companyDao != null) {
      return _companyDao;
    } else {
      synchronized(this) {
        if(_companyDao == null) {
          _companyDao = new CompanyDao_Impl(this);
        }
        return _companyDao;
      }
    }
  }

  // Same pattern. clearAllTables does not reset the instance, so the DAO remains valid after the
  // tables are emptied.
  @Override
  public AccidentCauseDao accidentCauseDao() {
    if (_accidentCauseDao != null) {
      return _accidentCauseDao;
    } else {
      synchronized(this) {
        if(_accidentCauseDao == null) {
          _accidentCauseDao = new AccidentCauseDao_Impl(this);
        }
        return _accidentCauseDao;
      }
    }
  }

  // Same pattern, under the shorter method name branchOffice().
  @Override
  public BranchOfficeDao branchOffice() {
    if (_branchOfficeDao != null) {
      return _branchOfficeDao;
    } else {
      synchronized(this) {
        if(_branchOfficeDao == null) {
          _branchOfficeDao = new BranchOfficeDao_Impl(this);
        }
        return _branchOfficeDao;
      }
    }
  }

  // Same pattern. The DAO is built with this database as its only constructor argument.
  @Override
  public DepartmentDao departmentDao() {
    if (_departmentDao != null) {
      return _departmentDao;
    } else {
      synchronized(this) {
        if(_departmentDao == null) {
          _departmentDao = new DepartmentDao_Impl(this);
        }
        return _departmentDao;
      }
    }
  }

  // Same pattern, for the DAO stored in the userDepartmentRole field.
  @Override
  public UserDepartmentRoleDao userDepartmentRoleDao() {
    if (_userDepartmentRoleDao != null) {
      return _userDepartmentRoleDao;
    } else {
      synchronized(this) {
        if(_userDepartmentRoleDao == null) {
          _userDepartmentRoleDao = new UserDepartmentRoleDao_Impl(this);
        }
        return _userDepartmentRoleDao;
      }
    }
  }

  // Same pattern. The volatile field guarantees that a thread taking the unlocked path never sees
  // a partly built instance.
  @Override
  public NearAccidentDao nearAccidentDao() {
    if (_nearAccidentDao != null) {
      return _nearAccidentDao;
    } else {
      synchronized(this) {
        if(_nearAccidentDao == null) {
          _nearAccidentDao = new NearAccidentDao_Impl(this);
        }
        return _nearAccidentDao;
      }
    }
  }

  // Same pattern, for the unsafe-activity DAO.
  @Override
  public UnsafeActivityDao unsafeActivityDao() {
    if (_unsafeActivityDao != null) {
      return _unsafeActivityDao;
    } else {
      synchronized(this) {
        if(_unsafeActivityDao == null) {
          _unsafeActivityDao = new UnsafeActivityDao_Impl(this);
        }
        return _unsafeActivityDao;
      }
    }
  }

  // Same pattern, for the images DAO.
  @Override
  public ImagesDao imagesDao() {
    if (_imagesDao != null) {
      return _imagesDao;
    } else {
      synchronized(this) {
        if(_imagesDao == null) {
          _imagesDao = new ImagesDao_Impl(this);
        }
        return _imagesDao;
      }
    }
  }

  // Same pattern, for the DAO stored in the extraFields field.
  @Override
  public ExtraFieldsDao extraFieldsDao() {
    if (_extraFieldsDao != null) {
      return _extraFieldsDao;
    } else {
      synchronized(this) {
        if(_extraFieldsDao == null) {
          _extraFieldsDao = new ExtraFieldsDao_Impl(this);
        }
        return _extraFieldsDao;
      }
    }
  }

  // Same pattern, for the accident-book extra-fields DAO.
  @Override
  public AccidentBookExtraFieldsDao accidentBookExtraFieldsDao() {
    if (_accidentBookExtraFieldsDao != null) {
      return _accidentBookExtraFieldsDao;
    } else {
      synchronized(this) {
        if(_accidentBookExtraFieldsDao == null) {
          _accidentBookExtraFieldsDao = new AccidentBookExtraFieldsDao_Impl(this);
        }
        return _accidentBookExtraFieldsDao;
      }
    }
  }

  // Same pattern, returned under the singular method name nearAccidentExtraFieldDao().
  @Override
  public NearAccidentExtraFieldsDao nearAccidentExtraFieldDao() {
    if (_nearAccidentExtraFieldsDao != null) {
      return _nearAccidentExtraFieldsDao;
    } else {
      synchronized(this) {
        if(_nearAccidentExtraFieldsDao == null) {
          _nearAccidentExtraFieldsDao = new NearAccidentExtraFieldsDao_Impl(this);
        }
        return _nearAccidentExtraFieldsDao;
      }
    }
  }

  // Same pattern, returned under the singular method name unsafeActivityExtraFieldDao().
  @Override
  public UnsafeActivityExtraFieldsDao unsafeActivityExtraFieldDao() {
    if (_unsafeActivityExtraFieldsDao != null) {
      return _unsafeActivityExtraFieldsDao;
    } else {
      synchronized(this) {
        if(_unsafeActivityExtraFieldsDao == null) {
          _unsafeActivityExtraFieldsDao = new UnsafeActivityExtraFieldsDao_Impl(this);
        }
        return _unsafeActivityExtraFieldsDao;
      }
    }
  }

  // Same pattern, for the qualification DAO.
  @Override
  public QualificationDao qualificationDao() {
    if (_qualificationDao != null) {
      return _qualificationDao;
    } else {
      synchronized(this) {
        if(_qualificationDao == null) {
          _qualificationDao = new QualificationDao_Impl(this);
        }
        return _qualificationDao;
      }
    }
  }

  // The last of the sixteen getters, following the same double-checked pattern.
  @Override
  public UserQualificationDao userQualificationDao() {
    if (_userQualificationDao != null) {
      return _userQualificationDao;
    } else {
      synchronized(this) {
        if(_userQualificationDao == null) {
          _userQualificationDao = new UserQualificationDao_Impl(this);
        }
        return _userQualificationDao;
      }
    }
  }
}
