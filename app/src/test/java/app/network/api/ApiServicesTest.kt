/*
 * Runs each Retrofit API built by ApiServiceModule against the server that BackendServer starts,
 * as the user StandIns last signed in, and checks the parsed models. Every test signs in first.
 * signUp also saves a nickname and the join code PUNE10, so the user can be found as a friend or
 * as a community member. Calls block on the first emission, and numbers inside generic maps are
 * compared as doubles.
 */
package app.network.api

import app.events.EventPayload
import app.messaging.ErrorParser
import com.bratatia.chaturdroid.feature.di.modules.ApiServiceModule
import com.bratatia.chaturdroid.feature.model.Challenge
import com.bratatia.chaturdroid.feature.model.ChaturLog
import com.bratatia.chaturdroid.feature.model.ContactList
import com.bratatia.chaturdroid.feature.model.ContactPost
import com.bratatia.chaturdroid.feature.model.ContestQuestionPost
import com.bratatia.chaturdroid.feature.model.EventsPojo
import com.bratatia.chaturdroid.feature.model.FCMTokenPost
import com.bratatia.chaturdroid.feature.model.QuestionPost
import com.bratatia.chaturdroid.feature.model.UserDetails
import com.bratatia.chaturdroid.feature.model.WithdrawPost
import com.bratatia.chaturdroid.feature.model.enums.AgeRange
import com.bratatia.chaturdroid.feature.model.enums.ChallengeType
import com.google.firebase.auth.FirebaseUser
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Each API through RetrofitProvider and AuthInterceptor to the stand-in backend, back as the models the view models read. */
@RunWith(RobolectricTestRunner::class)
class ApiServicesTest {

    /**
     * One Retrofit per test instance, with the base URL chosen by StandIns.retrofit.
     */
    private val retrofit = StandIns.retrofit()
    private val users = ApiServiceModule.provideUserApi(retrofit)

    private fun signUp(nickname: String): FirebaseUser = StandIns.signIn().also {
        users.updateUser(it.uid, UserDetails(nickname = nickname, joinCode = "PUNE10")).blockingFirst()
    }

    @Test
    fun userDetailsAreSavedAndReadBack() {
        val uid = StandIns.signIn().uid
        // updateUser returns the saved details, with the signed-in uid as their id.
        val saved = users.updateUser(uid, UserDetails(nickname = "asha", ageRange = AgeRange.L13_TO_18)).blockingFirst().data!!
        assertEquals(listOf(uid, "asha", AgeRange.L13_TO_18), listOf(saved.id, saved.nickname, saved.ageRange))

        // The path value me resolves to the signed-in user, whose starting coin balance is
        // expected to be 100.
        val me = users.getUserDetails("me").blockingFirst().data!!
        assertEquals(listOf("asha", 100.0), listOf(me.nickname, me.coinsBalance))
        assertEquals(me.inviteCode, users.getInvites().blockingFirst().data!!["inviteCode"])
        assertEquals("fcm-1", users.registerFcmToken(FCMTokenPost("fcm-1")).blockingFirst().data!!["fcmRegToken"])
    }

    @Test
    fun contactsWhoPlayBecomeFriends() {
        val friend = signUp("ravi")
        val uid = StandIns.signIn().uid
        val joined = ApiServiceModule.provideContactsApi(retrofit)
            .postContacts(ContactList(listOf(ContactPost("Ravi", friend.phoneNumber, true), ContactPost("Meera", "+910000000000")))).blockingFirst()
        assertEquals(mapOf("joined" to 1.0), joined.data)
        // The friends projection lists that user by nickname.
        assertEquals(listOf("ravi"), users.getUserDetails(uid, "friends").blockingFirst().data!!.friends!!.map { it.nickname })
    }

    @Test
    fun topicsComeForTheLanguage() {
        StandIns.signIn()
        val topics = ApiServiceModule.provideTopicsApi(retrofit).getTopics("hi_IN").blockingFirst().data!!
        assertEquals(listOf("gk"), topics.map { it.tag })
        assertEquals(listOf("en_IN", "hi_IN"), topics[0].supportedLangs)
    }

    @Test
    fun aChallengeIsScoredForBothSides() {
        val friend = signUp("ravi")
        signUp("asha")
        val quizzes = ApiServiceModule.provideQuizApi(retrofit)
        // A CHOSEN challenge on the gk topic aimed at the friend's uid; the remaining fields are
        // left null for the server to fill.
        val created = quizzes.createChallenge(Challenge(null, ChallengeType.CHOSEN, "gk", "en_IN", null, friend.uid, null, null, null, null, null, null))
            .blockingFirst().data!!
        val challenge = created.challenge!!
        val quizId = created.quiz!!.id!!
        assertEquals("ravi", created.challenged!!.nickname)
        assertTrue(challenge.validTill!!.after(Date()))
        assertEquals("Jupiter", created.quiz!!.questions.first { it.id == "gk1" }.options!!["b"]!!.text)
        // Answer b on gk1 in 4000 earns 10 points; the other side has not played yet, so
        // othersPoints is null.
        val mine = quizzes.submitQuiz(quizId, QuestionPost(challenge.id, "gk1", null, null, 4000, listOf("b"))).blockingFirst().data!!
        assertEquals(listOf(10, null, listOf("b")), listOf(mine.yourPoints, mine.othersPoints, mine.correctAnswers))

        // Signing the friend's number in again makes later calls run as the friend, for whom
        // challenged names the creator.
        StandIns.signIn(friend.phoneNumber)
        assertEquals("asha", quizzes.startChallenge(challenge.id!!).blockingFirst().data!!.challenged!!.nickname)
        val theirs = quizzes.submitQuiz(quizId, QuestionPost(challenge.id, "gk1", null, null, 2000, listOf("a"))).blockingFirst().data!!
        // The friend's answer a scores 0, and the creator's 10 points and answer b show on the
        // others side.
        assertEquals(listOf(0, 10, listOf("b")), listOf(theirs.yourPoints, theirs.othersPoints, theirs.othersAnswers))
    }

    @Test
    fun aJoinedContestIsAnsweredAndScored() {
        StandIns.signIn()
        val contests = ApiServiceModule.provideContestsApi(retrofit)
        val today = contests.getContests("TODAY_ALL").blockingFirst().data!!.single { it.id == "morning-cup" }
        // Before joining, the contest has started and shows no questions.
        assertTrue(today.startTime!!.before(Date()) && today.questions!!.isEmpty())
        assertEquals(300.0, contests.getContestDistribution("morning-cup").blockingFirst().data!!.globalSlots!![0].money)

        // Joining with the ruleset projection returns two questions and two rules for en_IN.
        val joined = contests.getContest("morning-cup", "ruleset", true).blockingFirst().data!!
        assertEquals(2, joined.questions!!["en_IN"]!!.size)
        assertEquals(2, joined.ruleset!!.rules!!["en_IN"]!!.size)
        // The two answer times, 1200 and 800, add up to the total time of 2000, with 10 points in
        // all.
        contests.updateContestQuestion("morning-cup", "mc1", ContestQuestionPost(2, 1200)).blockingFirst()
        contests.updateContestQuestion("morning-cup", "mc2", ContestQuestionPost(1, 800)).blockingFirst()
        val score = contests.getContestResult("morning-cup").blockingFirst().data!!
        assertEquals(listOf(10L, 2000L), listOf(score.totalPoints, score.totalTime))
    }

    @Test
    fun theLedgerListsItsEntriesNewestFirst() {
        StandIns.signIn()
        // Joining the contest takes 20 coins from the starting 100. The coin ledger, newest first,
        // is therefore -20 with a balance of 80, then the 100 credit.
        ApiServiceModule.provideContestsApi(retrofit).getContest("morning-cup", "", true).blockingFirst()
        val coins = ApiServiceModule.provideLedgerApi(retrofit).getLedgers("coin").blockingFirst()
        assertEquals(listOf(-20.0 to 80.0, 100.0 to 100.0), coins.data!!.map { it.amount to it.balance })
        assertTrue(coins.data!![0].dateCreated!!.time <= System.currentTimeMillis())
        // No money entries exist, so the money ledger is an empty list.
        assertEquals(emptyList<Any>(), ApiServiceModule.provideLedgerApi(retrofit).getLedgers("money").blockingFirst().data)
    }

    @Test
    fun aWithdrawalBeyondTheWinningsIsRefused() {
        StandIns.signIn()
        val refused = ApiServiceModule.provideWithdrawApi(retrofit).requestWithdraw(WithdrawPost("xfer_to_paytm", 5.0))
            .map { Resource.success(it) }.onErrorReturn { ErrorParser.parseError(it) }.blockingFirst()
        assertEquals(ResourceStatus.ERROR, refused.status)
        assertEquals("insufficient_money_balance", refused.data!!.mesgKey)
    }

    @Test
    fun aCommunityAndItsLeaderBoardAreRead() {
        val uid = signUp("meera").uid
        assertEquals("PUNE10", ApiServiceModule.provideCommunityApi(retrofit).getCommunity("pune-quizzers").blockingFirst().data!!.joinCode)
        val board = ApiServiceModule.provideLeaderBoardApi(retrofit).getLeaderBoard("CL", "pune-quizzers").blockingFirst().data!!
        assertEquals("Pune Quizzers", board.name)
        val entries = board.leaderboard.sortedEntries!!
        // Ranks run from 1 to the number of entries with no gap, and the newly signed-up member
        // appears once.
        assertEquals((1L..entries.size).toList(), entries.map { it.rank })
        assertEquals("meera", entries.single { it.userId == uid }.nickname)
    }

    @Test
    fun announcementsComeWithTheirTexts() {
        StandIns.signIn()
        val welcome = ApiServiceModule.provideAnnouncementApi(retrofit).getAnnouncements().blockingFirst().data!!.single()
        assertEquals("Welcome to Chatur", welcome.titles!!["en_IN"])
        // The single announcement is active now, with its title given per language.
        assertTrue(welcome.start!!.before(Date()) && welcome.end!!.after(Date()))
    }

    @Test
    fun logsAndEventsAreTakenIn() {
        StandIns.signIn()
        val logs = ApiServiceModule.provideLogsApi(retrofit)
        // Each received count equals the number of items posted.
        assertEquals(1.0, logs.postLog(ChaturLog(message = "opened", tags = listOf("home"))).blockingFirst().data!!["received"])
        assertEquals(2.0, logs.postEvents(EventsPojo(listOf(EventPayload(), EventPayload()))).blockingFirst().data!!["received"])
    }
}
