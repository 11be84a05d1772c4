package io.welnorex.verbandbuch

import android.preference.PreferenceManager
import io.welnorex.verbandbuch.data.network.ConnectivityInterceptor
import io.welnorex.verbandbuch.data.network.ConnectivityInterceptorImpl
import io.welnorex.verbandbuch.data.network.dataSource.AccidentBookNetworkDataSource
import io.welnorex.verbandbuch.data.network.dataSource.AccidentBookNetworkDataSourceImpl
import io.welnorex.verbandbuch.data.network.dataSource.CreateUserNetworkDataSource
import io.welnorex.verbandbuch.data.network.dataSource.CreateUserNetworkDataSourceImpl
import io.welnorex.verbandbuch.data.network.dataSource.company.CompanyNetworkDataSource
import io.welnorex.verbandbuch.data.network.dataSource.company.CompanyNetworkDataSourceImpl
import io.welnorex.verbandbuch.data.repository.CompanyRepository
import io.welnorex.verbandbuch.data.repository.CompanyRepositoryImpl
import io.welnorex.verbandbuch.data.repository.UserRepository
import io.welnorex.verbandbuch.data.repository.UserRepositoryImpl
import io.welnorex.verbandbuch.database.AccidentBookDatabase
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.android.x.androidXModule
import org.kodein.di.generic.instance
import org.kodein.di.generic.provider
import org.kodein.di.generic.singleton

class ApplicationClass : CountlyApplication(), KodeinAware {
    /**
     * The container is built lazily on first retrieval, so the bindings may refer to this
     * application object, which is fully constructed by then.
     */
    override val kodein = Kodein.lazy {
        import(androidXModule(this@ApplicationClass))

        // bind() takes its type from the lambda's result. Each type may be bound only once, and
        // Kodein rejects a second binding of the same type unless overriding is allowed.
        bind() from singleton { this@ApplicationClass }
        bind() from singleton { PreferenceManager.getDefaultSharedPreferences(instance()) }
        // The database, its DAOs, the network layer, the repositories and the services are shared:
        // each is built once, by its binding body in this package, from the bindings it looks up.
        bind() from singleton(creator = AccidentBookDatabaseBinding)
        bind() from singleton(creator = AccidentBookDaoBinding)
        bind() from singleton(creator = AccidentBookExtraFieldsDaoBinding)
        bind() from singleton(creator = AccidentCauseDaoBinding)
        bind() from singleton(creator = BranchOfficeDaoProvider)
        bind() from singleton(creator = CompanyDaoProvider)
        bind() from singleton(creator = DepartmentDaoProvider)
        bind() from singleton(creator = ExtraFieldsDaoBinding)
        bind() from singleton(creator = ImagesDaoBinding)
        bind() from singleton { instance<AccidentBookDatabase>().nearAccidentDao() }
        bind() from singleton(creator = NearAccidentExtraFieldsDaoBinding)
        bind() from singleton(creator = QualificationDaoBinding)
        bind() from singleton(creator = UnsafeActivityDaoBinding)
        bind() from singleton(creator = UnsafeActivityExtraFieldsDaoBinding)
        bind() from singleton(creator = UserDaoProvider)
        bind() from singleton(creator = UserDepartmentRoleDaoProvider)
        bind() from singleton(creator = UserQualificationDaoBinding)

        bind() from singleton(creator = ConnectivityInterceptorImplBinding)
        bind<ConnectivityInterceptor>() with singleton { instance<ConnectivityInterceptorImpl>() }
        bind() from singleton(creator = ApiServiceBinding)
        bind() from singleton(creator = AccidentBookNetworkDataSourceProvider)
        bind<AccidentBookNetworkDataSource>() with singleton { instance<AccidentBookNetworkDataSourceImpl>() }
        bind() from singleton(creator = CompanyNetworkDataSourceProvider)
        bind<CompanyNetworkDataSource>() with singleton { instance<CompanyNetworkDataSourceImpl>() }
        bind() from singleton(creator = CreateUserNetworkDataSourceProvider)
        bind<CreateUserNetworkDataSource>() with singleton { instance<CreateUserNetworkDataSourceImpl>() }

        // Callers ask for the repositories both by interface and by class: both keys give the
        // same object.
        bind() from singleton(creator = CompanyRepositoryBinding)
        bind<CompanyRepository>() with singleton { instance<CompanyRepositoryImpl>() }
        bind() from singleton(creator = UserRepositoryProvider)
        bind<UserRepository>() with singleton { instance<UserRepositoryImpl>() }
        bind() from singleton(creator = AccidentBookRepositoryBinding)

        bind() from singleton(creator = CompanyServiceBinding)
        bind() from singleton(creator = AccidentBookServiceProvider)
        bind() from singleton(creator = NearAccidentServiceProvider)
        bind() from singleton(creator = UnsafeActivityServiceProvider)
        bind() from singleton(creator = AccidentBookDownloadServiceProvider)
        bind() from singleton(creator = NearAccidentDownloadServiceProvider)
        bind() from singleton(creator = UnsafeActivitiesDownloadServiceProvider)

        // The screens' view-model factories: a new one on every retrieval.
        bind() from provider(creator = MainActivityViewModelFactoryBinding)
        bind() from provider(creator = AccidentBookDataViewModelFactoryBinding)
        bind() from provider(creator = AccidentBookViewModelFactoryBinding)
        bind() from provider(creator = AccidentBookViewModelFactory2Binding)
        bind() from provider(creator = AccidentCauseViewModelFactoryProvider)
        bind() from provider(creator = AddBranchOfficeViewModelFactoryBinding)
        bind() from provider(creator = AddDepartmentViewModelFactoryProvider)
        bind() from provider(creator = AlterBranchOfficeViewModelFactoryProvider)
        bind() from provider(creator = AlterDepartmentViewModelFactoryProvider)
        bind() from provider(creator = BranchOfficeDetailsViewModelFactoryBinding)
        bind() from provider(creator = BranchOfficesViewModelFactoryBinding)
        bind() from provider(creator = ChangeBranchOfficeViewModelFactoryProvider)
        bind() from provider(creator = ChangeDepartmentViewModelFactoryProvider)
        bind() from provider(creator = DashboardViewModelFactoryProvider)
        bind() from provider(creator = EditAccidentBookViewModelFactoryProvider)
        bind() from provider(creator = EditNearAccidentViewModelFactoryProvider)
        bind() from provider(creator = EditProfileDataViewModelFactoryBinding)
        bind() from provider(creator = EditProfileViewModelFactoryBinding)
        bind() from provider(creator = InsertAccidentBookMeasureViewModelFactoryProvider)
        bind() from provider(creator = InsertNearAccidentMeasureViewModelFactoryProvider)
        bind() from provider(creator = LogViewModelFactoryProvider)
        bind() from provider(creator = LoginDataViewModelFactoryBinding)
        bind() from provider(creator = LoginViewModelFactoryBinding)
        bind() from provider(creator = NearAccidentViewModelFactoryBinding)
        bind() from provider(creator = NearAccidentViewModelFactory2Binding)
        bind() from provider(creator = OnboardingViewModelFactoryProvider)
        bind() from provider(creator = ProfileViewModelFactoryBinding)
        bind() from provider(creator = ResetPasswordViewModelFactoryBinding)
        bind() from provider(creator = ResetPasswordViewModelFactoryProvider)
        bind() from provider(creator = TeamManagementAlterMemberViewModelFactoryProvider)
        bind() from provider(creator = TeamManagementCreateViewModelFactoryBinding)
        bind() from provider(creator = TeamManagementJoinTwoViewModelFactoryProvider)
        bind() from provider(creator = TeamManagementJoinViewModelFactoryProvider)
        bind() from provider(creator = TeamManagementMembersViewModelFactoryProvider)
        bind() from provider(creator = TeamManagementPaymentTwoViewModelFactoryBinding)
        bind() from provider(creator = TeamManagementViewModelFactoryBinding)
    }
}
