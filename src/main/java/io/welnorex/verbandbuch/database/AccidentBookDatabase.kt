/*
 * Declares the Room database of seventeen entity tables and sixteen abstract DAO accessors;
 * SystemUserEntity has no accessor of its own here. The companion's invoke hands out one instance
 * per process, built lazily. Building it adds destructive migration and a callback that seeds one
 * SystemUserEntity row and two triggers. The triggers keep that row pointing at the last inserted
 * company and at a branch office derived from department inserts. Because onOpen repeats onCreate
 * after a destructive rebuild, the seed row and triggers also exist after a schema version change.
 */
package io.welnorex.verbandbuch.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.sqlite.db.SupportSQLiteDatabase
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookDao
import io.welnorex.verbandbuch.database.accidentBook.AccidentBookEntity
import io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields.AccidentBookExtraFieldsDao
import io.welnorex.verbandbuch.database.accidentBook.accidentBookExtraFields.AccidentBookExtraFieldsEntity
import io.welnorex.verbandbuch.database.accidentCause.AccidentCauseDao
import io.welnorex.verbandbuch.database.accidentCause.AccidentCauseEntity
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeDao
import io.welnorex.verbandbuch.database.branchOffice.BranchOfficeEntity
import io.welnorex.verbandbuch.database.company.CompanyDao
import io.welnorex.verbandbuch.database.company.CompanyEntity
import io.welnorex.verbandbuch.database.converter.ArrayListStringConverter
import io.welnorex.verbandbuch.database.department.DepartmentDao
import io.welnorex.verbandbuch.database.department.DepartmentEntity
import io.welnorex.verbandbuch.database.extraFields.ExtraFieldsDao
import io.welnorex.verbandbuch.database.extraFields.ExtraFieldsEntity
import io.welnorex.verbandbuch.database.images.ImagesDao
import io.welnorex.verbandbuch.database.images.ImagesEntity
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentDao
import io.welnorex.verbandbuch.database.nearAccident.NearAccidentEntity
import io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields.NearAccidentExtraFieldsDao
import io.welnorex.verbandbuch.database.nearAccident.nearAccidentExtraFields.NearAccidentExtraFieldsEntity
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityDao
import io.welnorex.verbandbuch.database.unsafeActivity.UnsafeActivityEntity
import io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields.UnsafeActivityExtraFieldsDao
import io.welnorex.verbandbuch.database.unsafeActivity.unsafeActivityExtraFields.UnsafeActivityExtraFieldsEntity
import io.welnorex.verbandbuch.database.user.SystemUserEntity
import io.welnorex.verbandbuch.database.user.UserDao
import io.welnorex.verbandbuch.database.user.UserEntity
import io.welnorex.verbandbuch.database.user.qualification.QualificationDao
import io.welnorex.verbandbuch.database.user.qualification.QualificationEntity
import io.welnorex.verbandbuch.database.user.qualification.UserQualificationDao
import io.welnorex.verbandbuch.database.user.qualification.UserQualificationEntity
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleDao
import io.welnorex.verbandbuch.database.userDepartmentRole.UserDepartmentRoleEntity

/**
 * The app's one Room database; Room builds the generated AccidentBookDatabase_Impl.
 */
@Database(
    entities = [AccidentBookEntity::class, UserEntity::class, CompanyEntity::class, BranchOfficeEntity::class,
        DepartmentEntity::class, UserDepartmentRoleEntity::class, NearAccidentEntity::class, ImagesEntity::class,
        UnsafeActivityEntity::class, ExtraFieldsEntity::class, AccidentBookExtraFieldsEntity::class,
        NearAccidentExtraFieldsEntity::class, UnsafeActivityExtraFieldsEntity::class, QualificationEntity::class,
        UserQualificationEntity::class, AccidentCauseEntity::class, SystemUserEntity::class],
    version = 43,
    exportSchema = false
)
/**
 * TimestampConverter is named without an import, so it lives in this package. Both converters
 * apply to every entity and DAO of this database.
 */
@TypeConverters(TimestampConverter::class, ArrayListStringConverter::class)
abstract class AccidentBookDatabase : RoomDatabase() {
    /**
     * Room implements each accessor, so a caller reaches a table's queries through the instance
     * returned by invoke.
     */
    abstract fun accidentBookDao(): AccidentBookDao
    abstract fun userDao(): UserDao
    abstract fun companyDao(): CompanyDao
    abstract fun accidentCauseDao(): AccidentCauseDao
    abstract fun branchOffice(): BranchOfficeDao
    abstract fun departmentDao(): DepartmentDao
    abstract fun userDepartmentRoleDao(): UserDepartmentRoleDao
    abstract fun nearAccidentDao(): NearAccidentDao
    abstract fun unsafeActivityDao(): UnsafeActivityDao
    abstract fun imagesDao(): ImagesDao
    abstract fun extraFieldsDao(): ExtraFieldsDao
    abstract fun accidentBookExtraFieldsDao(): AccidentBookExtraFieldsDao
    abstract fun nearAccidentExtraFieldDao(): NearAccidentExtraFieldsDao
    abstract fun unsafeActivityExtraFieldDao(): UnsafeActivityExtraFieldsDao
    abstract fun qualificationDao(): QualificationDao
    abstract fun userQualificationDao(): UserQualificationDao

    companion object {
        @Volatile
        private var instance: AccidentBookDatabase? = null
        /**
         * The lock object is private, so no outside code can synchronize on the same monitor and
         * stall creation.
         */
        private val LOCK = Any()

        /**
         * One database per process, built on first use.
         */
        operator fun invoke(context: Context) = instance ?: synchronized(LOCK) {
            // The second read inside the lock stops two threads that both saw null from building
            // two databases. The first thread to enter builds and stores the instance; the second
            // finds it already set.
            instance ?: buildDatabase(context).also { instance = it }
        }

        /**
         * Passing the application context keeps the singleton from holding an activity. The name
         * accidentBook.db places the file in the app's databases directory.
         */
        private fun buildDatabase(context: Context) =
            Room.databaseBuilder(context.applicationContext, AccidentBookDatabase::class.java, "accidentBook.db")
                // No migrations are kept, so a database of an earlier version is made anew.
                .fallbackToDestructiveMigration()
                .addCallback(object : Callback() {
                    // Room runs onCreate only for a new file; a database made anew gets the same
                    // start when it opens.
                    private var madeAnew = false
                    // Room calls this after it drops the tables of an older version. The flag then
                    // tells the following onOpen to seed the new, empty tables.
                    override fun onDestructiveMigration(db: SupportSQLiteDatabase) { madeAnew = true }
                    // After a destructive rebuild the tables are empty, so calling onCreate
                    // directly on the open database inserts row 1 again and recreates both
                    // triggers.
                    override fun onOpen(db: SupportSQLiteDatabase) { if (madeAnew) onCreate(db) }

                    // The device's user is SystemUserEntity row 1, which the DAOs only ever update;
                    // a company stored by a sync becomes its company (CompanyDao.getCurrentCompany),
                    // and the stored department of the device's user (role LOCAL_USER) its branch office.
                    override fun onCreate(db: SupportSQLiteDatabase) {
                        // Seeds the single row that both triggers update. Each trigger matches
                        // system_user_id = 1, so without this row they change nothing.
                        db.execSQL("INSERT INTO SystemUserEntity (system_user_id) VALUES (1)")
                        // Fires once for each row inserted into CompanyEntity and copies that
                        // row's key into the seeded row. For example, inserting companies with
                        // keys A and then B leaves company_key = B.
                        db.execSQL("CREATE TRIGGER IF NOT EXISTS company_of_system_user AFTER INSERT ON CompanyEntity " +
                            "BEGIN UPDATE SystemUserEntity SET company_key = NEW.`key` WHERE system_user_id = 1; END")
                        // Fires on a department insert only when its departmentKey appears in
                        // userDepartmentRole for a user who also holds role 15000 in some
                        // department. That department's branchOfficeId then goes into
                        // branch_entity. For example, if user U has role 15000 on D1 and any role
                        // on D2, inserting D2 with branch office X sets branch_entity = X. The
                        // check runs only at insert time, so the role rows must be stored before
                        // the department rows.
                        db.execSQL("CREATE TRIGGER IF NOT EXISTS branch_office_of_system_user AFTER INSERT ON department " +
                            "WHEN NEW.departmentKey IN (SELECT r.departmentKey FROM userDepartmentRole r JOIN userDepartmentRole l " +
                            "ON l.userKey = r.userKey AND l.role = 15000) " +
                            "BEGIN UPDATE SystemUserEntity SET branch_entity = NEW.branchOfficeId WHERE system_user_id = 1; END")
                    }
                })
                .build()
    }
}
