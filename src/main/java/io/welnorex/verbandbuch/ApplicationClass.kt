package io.welnorex.verbandbuch

import android.preference.PreferenceManager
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
        bind() from singleton { Auth(instance()) }
        // App.natives is passed in directly rather than resolved from the container.
        bind() from singleton { UserPreferences(instance(), instance(), instance(), App.natives) }
        bind() from singleton { Preferences(instance()) }
        bind() from singleton { NotificationPreferences(instance()) }

        bind() from singleton { SyncedSharedPreferences(instance(), instance()) }
        bind() from singleton { SyncedData(instance(), instance()) }
        // Constructor arguments are matched by type, so swapping two parameters of the same type
        // in Sync would still compile but wire the wrong objects.
        bind() from singleton { Sync(instance(), instance(), instance(), instance(), instance(), App.natives) }
        bind() from singleton { SyncStatus(instance()) }

        bind() from singleton { AppDatabase.getInstance(instance(), instance()) }
        // The DAOs come from the single AppDatabase, so every consumer shares that database's DAO
        // objects.
        bind() from singleton { instance<AppDatabase>().bookChapterDao }
        bind() from singleton { instance<AppDatabase>().bookEntryDao }

        bind() from singleton { Repository(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
        // Provider bindings build a new instance on every retrieval. Singleton bindings are built
        // once per container and then shared.
        bind() from provider { activity(instance(), instance(), instance(), instance(), instance(), instance()) }
        bind() from provider { RegisterActivity(instance(), instance(), instance()) }
        bind() from provider { MainActivity(instance(), instance(), instance()) }
        bind() from provider { SettingsActivity(instance(), instance(), instance()) }
        bind() from provider { BookActivity(instance(), instance(), instance(), instance()) }
        // Passing the lazy container lets the factory look up bindings when it uses them rather
        // than at construction.
        bind() from provider { BookViewModelProviderFactory(instance(), instance(), this@provider.lazy, instance(), instance(), instance(), instance()) }
        // Being a provider, every retrieval calls the factory's create again and gets a fresh
        // BookViewModel.
        bind() from provider { instance<BookViewModelProviderFactory>().create<BookViewModel>(instance()) }

        bind() from provider { BookEntryFilterView(instance(), instance(), instance()) }
        bind() from provider { QuickFilterCheckboxesView(instance(), instance()) }
        bind() from provider { EmergencyActivity(instance(), instance(), instance(), instance(), instance()) }
        bind() from provider { EmergencyView(instance(), instance(), instance(), instance(), instance()) }

        bind() from provider { CountView(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
        bind() from provider { BookEntryEditCardsView(osContext = instance(), settings = instance(), auth = instance(), sync = instance(), parent = this@provider.lazy) }
        bind() from provider { BookEntryRecyclerView(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
        bind() from provider { BookEntryTwoItemRowView(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
        bind() from provider { BookEntryTwoItemRowAdapter(parent = this@provider.lazy, osContext = instance(), settings = instance(), settingsNative = App.natives, auth = instance()) }

        bind() from provider { InputFieldView(instance(), instance(), instance(), instance()) }
        bind() from provider { BookEntryEditPopupView(instance(), instance(), instance(), instance()) }
        bind() from provider { BookEntryFloatingActionButtonView(instance(), instance(), instance(), instance(), instance()) }
        bind() from provider { BookChapterRecyclerView(instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
        bind() from provider { BookChapterRecyclerEditRowView(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
        bind() from provider { RegisterView(instance(), instance(), instance(), instance()) }
        bind() from provider { ServerSettingsView(instance(), instance(), instance(), instance()) }
        bind() from provider { ReminderView(instance(), instance(), instance()) }

        bind() from provider { BookChapterTwoItemRowView(instance(), instance(), instance(), instance(), instance(), instance(), instance(), instance()) }
        bind() from provider { BookChapterAdapter(parent = this@provider.lazy, osContext = instance(), settings = instance(), settingsNative = App.natives) }
        bind() from provider { BookChapterTypeModel(instance(), instance(), instance()) }
        bind() from provider { BookChapterRecyclerViewModel(instance(), instance(), instance(), instance(), instance(), instance(), instance()) }

        bind() from provider { BookEntryValuesStringModel(instance()) }
        bind() from provider { BookEntryTextDateStringModel(instance(), instance(), instance()) }
        bind() from provider { BookEntryValuesSearchTextModel(instance(), instance(), instance(), instance(), instance(), instance()) }
        bind() from provider { BookEntryRecyclerViewModel(instance(), instance(), instance()) }

        bind() from provider {
            // Named arguments keep this wiring correct even if the constructor's parameter order
            // changes.
            BookEntryTypeModel(context = instance(), settings = instance(), auth = instance(), settingsNative = App.natives, iApp = instance(), splashActivity = instance(), viewModel = instance(), bullet = instance(), textDateString = instance())
        }

        bind() from provider { EmergencyCountView(instance(), instance(), instance(), instance(), instance()) }

        bind() from provider { FilterPreferencesView(instance(), instance(), instance(), instance()) }
        bind() from provider { GroupDropdownView(instance(), instance(), instance(), instance()) }
        bind() from provider { FilterRadioButtonsView(instance(), instance(), instance(), instance()) }

        bind() from provider { LoginView(instance(), instance(), instance(), instance(), instance(), instance(), instance()) }

        bind() from provider { WhatsNewView(instance(), instance()) }
    }
}
