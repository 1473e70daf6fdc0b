package com.bratatia.chaturdroid.feature.ui.invite;

public final class ViewModelInjector implements e.b_2<ContactsFragment> {
    /**
     * Stores the contacts factory on the fragment, and a second call replaces the first.
     */
    public static void injectContactsVMFactory(ContactsFragment contactsFragment, ContactsViewModelFactory contactsViewModelFactory) {
        contactsFragment.contactsVMFactory = contactsViewModelFactory;
    }
}
