/*
 * Builds the application's one dependency container and makes it reachable through the Application
 * object. The bindings form layers: Android context and shared preferences, the database and its
 * DAOs, the network client and data sources, repositories and services, then the per-screen
 * view-model factories. Each binding body resolves its own dependencies when it runs, so the order
 * of declaration carries no meaning. Only the choice of singleton versus provider decides whether
 * an object is shared.
 */
package io.welnorex.verbandbuch

import android.preference.PreferenceManager
import io.welnorex.verbandbuch.data.network.ConnectivityInterceptorImpl
import io.welnorex.verbandbuch.data.network.dataSource.AccidentBookNetworkDataSourceImpl
import io.welnorex.verbandbuch.data.network.dataSource.CreateUserNetworkDataSourceImpl
import io.welnorex.verbandbuch.data.network.dataSource.company.CompanyNetworkDataSourceImpl
import io.welnorex.verbandbuch.data.repository.CompanyRepositoryImpl
import io.welnorex.verbandbuch.data.repository.UserRepositoryImpl
import io.welnorex.verbandbuch.database.AccidentBookDatabase
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.androidXModule
import org.kodein.di.generic.bind
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

/**
 * Implementing KodeinAware makes this Application the container that Android components reach when
 * they look up the closest Kodein from a context, so screens resolve against the bindings below.
 */
class ApplicationClass : CountlyApplication(), KodeinAware {
    /**
     * Kodein.lazy defers building the container until this property is first read, so none of the
     * block runs while the Application object is being constructed.
     */
    override val kodein = Kodein.lazy {
        import(androidXModule(this@ApplicationClass))

        // bind() takes its type from the lambda's result. Each type may be bound only once, and
        // Kodein rejects a second binding of the same type unless overriding is allowed. The
        // application itself comes from androidXModule; a second binding of it would make every
        // Context lookup ambiguous.
        bind() from singleton { PreferenceManager.getDefaultSharedPreferences(instance()) }
        // The database, its DAOs, the network layer, the repositories and the services are shared:
        // each is built once, by its binding body in this package, from the bindings it looks up.
        bind() from singleton { AccidentBookDatabaseBinding(this) }
        // Inside each binding lambda, this is the binding's own context rather than the
        // Application, which is why the module import above names this@ApplicationClass; each
        // binding body is handed that context, from which lookups such as instance() can be made.
        bind() from singleton { AccidentBookDaoBinding(this) }
        bind() from singleton { AccidentBookExtraFieldsDaoBinding(this) }
        bind() from singleton { AccidentCauseDaoBinding(this) }
        bind() from singleton { BranchOfficeDaoProvider(this) }
        bind() from singleton { CompanyDaoProvider(this) }
        bind() from singleton { DepartmentDaoProvider(this) }
        bind() from singleton { ExtraFieldsDaoBinding(this) }
        bind() from singleton { ImagesDaoBinding(this) }
        // This DAO is taken straight from the database singleton, so its first retrieval builds
        // the database first; every later retrieval returns the same DAO object.
        bind() from singleton { instance<AccidentBookDatabase>().nearAccidentDao() }
        bind() from singleton { NearAccidentExtraFieldsDaoBinding(this) }
        bind() from singleton { QualificationDaoBinding(this) }
        bind() from singleton { UnsafeActivityDaoBinding(this) }
        bind() from singleton { UnsafeActivityExtraFieldsDaoBinding(this) }
        bind() from singleton { UserDaoProvider(this) }
        bind() from singleton { UserDepartmentRoleDaoProvider(this) }
        bind() from singleton { UserQualificationDaoBinding(this) }

        // Singletons are created on first retrieval, not here, and kept for the container's
        // lifetime; if two of them looked each other up, Kodein would report a dependency loop at
        // that retrieval rather than at startup.
        bind() from singleton { ConnectivityInterceptorImplBinding(this) }
        bind() from singleton { ApiServiceBinding(this) }
        bind() from singleton { AccidentBookNetworkDataSourceProvider(this) }
        bind() from singleton { CompanyNetworkDataSourceProvider(this) }
        bind() from singleton { CreateUserNetworkDataSourceProvider(this) }

        // Callers ask for the Impl classes both by their own type and by their interface: Kodein
        // finds the one binding for either.
        bind() from singleton { CompanyRepositoryBinding(this) }
        bind() from singleton { UserRepositoryProvider(this) }
        bind() from singleton { AccidentBookRepositoryBinding(this) }

        // These services are singletons too, so any state held in one instance is seen by every
        // caller that retrieves it.
        bind() from singleton { CompanyServiceBinding(this) }
        bind() from singleton { AccidentBookServiceProvider(this) }
        bind() from singleton { NearAccidentServiceProvider(this) }
        bind() from singleton { UnsafeActivityServiceProvider(this) }
        bind() from singleton { AccidentBookDownloadServiceProvider(this) }
        bind() from singleton { NearAccidentDownloadServiceProvider(this) }
        bind() from singleton { UnsafeActivitiesDownloadServiceProvider(this) }

        // The screens' view-model factories: a new one on every retrieval.
        bind() from provider { MainActivityViewModelFactoryBinding(this) }
        bind() from provider { AccidentBookDataViewModelFactoryBinding(this) }
        bind() from provider { AccidentBookViewModelFactoryBinding(this) }
        bind() from provider { AccidentBookViewModelFactory2Binding(this) }
        bind() from provider { AccidentCauseViewModelFactoryProvider(this) }
        bind() from provider { AddBranchOfficeViewModelFactoryBinding(this) }
        bind() from provider { AddDepartmentViewModelFactoryProvider(this) }
        bind() from provider { AlterBranchOfficeViewModelFactoryProvider(this) }
        bind() from provider { AlterDepartmentViewModelFactoryProvider(this) }
        bind() from provider { BranchOfficeDetailsViewModelFactoryBinding(this) }
        bind() from provider { BranchOfficesViewModelFactoryBinding(this) }
        bind() from provider { ChangeBranchOfficeViewModelFactoryProvider(this) }
        bind() from provider { ChangeDepartmentViewModelFactoryProvider(this) }
        bind() from provider { DashboardViewModelFactoryProvider(this) }
        bind() from provider { EditAccidentBookViewModelFactoryProvider(this) }
        bind() from provider { EditNearAccidentViewModelFactoryProvider(this) }
        bind() from provider { EditProfileDataViewModelFactoryBinding(this) }
        bind() from provider { EditProfileViewModelFactoryBinding(this) }
        bind() from provider { InsertAccidentBookMeasureViewModelFactoryProvider(this) }
        bind() from provider { InsertNearAccidentMeasureViewModelFactoryProvider(this) }
        bind() from provider { LogViewModelFactoryProvider(this) }
        bind() from provider { LoginDataViewModelFactoryBinding(this) }
        bind() from provider { LoginViewModelFactoryBinding(this) }
        bind() from provider { NearAccidentViewModelFactoryBinding(this) }
        bind() from provider { NearAccidentViewModelFactory2Binding(this) }
        bind() from provider { OnboardingViewModelFactoryProvider(this) }
        bind() from provider { ProfileViewModelFactoryBinding(this) }
        bind() from provider { ResetPasswordViewModelFactoryBinding(this) }
        bind() from provider { ResetPasswordViewModelFactoryProvider(this) }
        bind() from provider { TeamManagementAlterMemberViewModelFactoryProvider(this) }
        bind() from provider { TeamManagementCreateViewModelFactoryBinding(this) }
        bind() from provider { TeamManagementJoinTwoViewModelFactoryProvider(this) }
        bind() from provider { TeamManagementJoinViewModelFactoryProvider(this) }
        bind() from provider { TeamManagementMembersViewModelFactoryProvider(this) }
        bind() from provider { TeamManagementPaymentTwoViewModelFactoryBinding(this) }
        // Like the other factories, this one is created per retrieval; a screen that keeps its
        // factory in a field holds that single instance for its own lifetime.
        bind() from provider { TeamManagementViewModelFactoryBinding(this) }
    }
}
