/*
 * Checks ContactRepository against a Room database from openDatabase and a contacts provider
 * registered under the contacts authority, whose phone rows each test can change. Before each test
 * the provider gets seven phone rows and importContacts runs with ContactsManager and a
 * PhoneNumberUtil instance. The tests then read what was stored through paged, searched and
 * by-number queries. Stream results are subscribed on the io scheduler and blocked for their first
 * emission, while getContactName is called inside offMain.
 */
package app.data.sync

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import app.contacts.ContactsManager
import app.data.offMain
import app.data.openDatabase
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/** The device's part: its contacts provider, answering phone queries with the rows a test puts in. */
class DeviceContactsProvider : ContentProvider() {
    /**
     * Rows the query hands out, keyed by Phone column names; tests may clear and refill it between
     * imports.
     */
    val phones = ArrayList<Map<String, String>>()

    fun add(id: String, contactId: String, name: String, number: String, label: String) {
        phones += mapOf(Phone._ID to id, Phone.CONTACT_ID to contactId, Phone.DISPLAY_NAME to name, Phone.NUMBER to number, Phone.LABEL to label)
    }

    /**
     * Any URI other than the phone content URI fails the test. Selection, args and sort order are
     * ignored, so every row comes back in insertion order, whatever the repository asks for.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
        assertEquals(Phone.CONTENT_URI, uri)
        // A projection column that a row lacks comes out null; projection must not be null once
        // rows exist, or the !! throws.
        return MatrixCursor(projection).apply { phones.forEach { row -> addRow(projection!!.map { row[it] }) } }
    }

    override fun onCreate() = true
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class ContactRepositoryTest {

    private val context = RuntimeEnvironment.getApplication()
    private val db = openDatabase()
    private val repository = ContactRepository(db.contactDao(), db.phoneDao())

    private lateinit var device: DeviceContactsProvider

    /**
     * Blocks until the import completes and returns whether it did so within ten seconds;
     * blockingAwait throws if the import fails.
     */
    private fun import() = repository.importContacts(ContactsManager(context), PhoneNumberUtil.createInstance(context)).blockingAwait(10, TimeUnit.SECONDS)

    @Before
    fun importDeviceContacts() {
        // Registering under ContactsContract.AUTHORITY makes queries to that authority reach this
        // provider.
        device = Robolectric.setupContentProvider(DeviceContactsProvider::class.java, ContactsContract.AUTHORITY).apply {
            add("10", "1", "Asha", "+91 98765 43210", "WhatsApp")
            // A number written as an address with a suffix; the first test expects it stored as
            // +919812345678 with region IN.
            add("20", "2", "Bharat", "919812345678@s.whatsapp.net", "WhatsApp")
            // The only row with the Home label; it is absent after import although its number has
            // ten digits, so the label decides too.
            add("30", "3", "Chitra", "9123456789", "Home")
            add("40", "4", "Dev", "080 2222 3333", "WhatsApp")
            add("50", "5", "Esha", "12345", "WhatsApp")
            // A national form with a leading 0, expected as +919876512345 with region IN.
            add("60", "6", "Farhan", "09876512345", "WhatsApp")
            add("70", "7", "Gita", "+1 650 253 0000", "WhatsApp")
        }
        assertTrue(import())
    }

    @After
    fun tearDown() = db.close()

    private fun page(limit: Int, offset: Int) =
        repository.getContactsPage(limit, offset).subscribeOn(Schedulers.io()).blockingFirst()

    private fun search(term: String, limit: Int, offset: Int) =
        repository.searchContacts(term, limit, offset).subscribeOn(Schedulers.io()).blockingFirst().map { it.userName }

    @Test
    fun importKeepsMobileWhatsAppNumbersInE164WithTheirRegion() {
        val contacts = page(20, 0)
        // Only contacts 1, 2, 6 and 7 are kept, listed by name.
        assertEquals(listOf("Asha", "Bharat", "Farhan", "Gita"), contacts.map { it.userName })
        assertEquals(listOf("+919876543210 IN WhatsApp", "+919812345678 IN WhatsApp", "+919876512345 IN WhatsApp", "+16502530000 US WhatsApp"),
            contacts.map { contact -> contact.phones!!.single().let { "${it.phoneNumber} ${it.regionCode} ${it.type}" } })
    }

    @Test
    fun aNewImportTakesTheNamesAndNumbersChangedOnTheDevice() {
        device.phones.clear()
        // After the re-import, contact 1 carries the changed name and number; the first page of
        // one shows the new values.
        device.add("10", "1", "Asha Rao", "+91 98765 43211", "WhatsApp")
        assertTrue(import())
        assertEquals("Asha Rao +919876543211", page(1, 0).single().let { "${it.userName} ${it.phones!!.single().phoneNumber}" })
    }

    @Test
    fun contactPagesAndSearchesGoByNameWithLimitThenOffset() {
        // Over the four names sorted, limit 2 with offset 1 skips the first name and takes the
        // next two.
        assertEquals(listOf("Bharat", "Farhan"), page(2, 1).map { it.userName })
        assertEquals(listOf("Bharat", "Farhan"), search("ar", 20, 0))
        // The same two matches with offset 1 drop the first, showing that offset applies to search
        // results as well.
        assertEquals(listOf("Farhan"), search("ar", 20, 1))
    }

    @Test
    fun contactNameIsFoundByTheStoredNumber() {
        // Lookup uses the stored E.164 form; the Home-labelled row's number was never stored, so
        // the next lookup gives null.
        assertEquals("Bharat", offMain { repository.getContactName("+919812345678") })
        assertNull(offMain { repository.getContactName("+919123456789") })
    }
}
