/*
 * Injects a ContactsFragment with the contacts view-model factory. The provider is kept from
 * construction and read on each injectMembers call. Its value is written by the static setter to
 * contactsVMFactory.
 */
package com.bratatia.chaturdroid.feature.ui.invite;

import javax.inject.Provider;

public final class ViewModelInjector implements dagger.MembersInjector<ContactsFragment> {
    /**
     * ContactsViewModelFactory has no import, so it is resolved from this invite package.
     */
    private final Provider<ContactsViewModelFactory> contactsVMFactoryProvider;

    public ViewModelInjector(Provider<ContactsViewModelFactory> contactsVMFactoryProvider) {
        this.contactsVMFactoryProvider = contactsVMFactoryProvider;
    }

    public static dagger.MembersInjector<ContactsFragment> create(Provider<ContactsViewModelFactory> contactsVMFactoryProvider) {
        return new ViewModelInjector(contactsVMFactoryProvider);
    }

    @Override
    public void injectMembers(ContactsFragment instance) {
        injectContactsVMFactory(instance, contactsVMFactoryProvider.get());
    }

    /**
     * Stores the contacts factory on the fragment, and a second call replaces the first.
     */
    public static void injectContactsVMFactory(ContactsFragment contactsFragment, ContactsViewModelFactory contactsViewModelFactory) {
        contactsFragment.contactsVMFactory = contactsViewModelFactory;
    }
}
