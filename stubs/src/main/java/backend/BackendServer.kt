// Stand-in for the quiz backend (the real server can't be had): an HTTP server on loopback, on a free port,
// serving every endpoint that app.network.api declares. Its state lives in memory, seeded from
// backend/seed.json (players, topics with their questions and answers, contests, communities, messages); it scores
// quizzes and contests from the answers posted, keeps each user's coin and money ledger, and publishes each
// user's details, each challenge and each contest's leaderboards to the Firestore stand-in, as the real backend does. A request needs
// "Authorization: bearer <ID token>" with a token that the Firebase Auth stand-in issued.
// It also serves the app's own pages (privacy policy, terms, about) under pages/, to anyone.
// Started by BackendServer.start(), which hands back its base URL.
package backend

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.firestore.FirebaseFirestore
import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

@Suppress("UNCHECKED_CAST")
object BackendServer {
    private class Refusal(val code: Int, val mesgKey: String) : Exception(mesgKey)

    private val gson = Gson()
    private val firestore get() = FirebaseFirestore.getInstance()
    private var url: String? = null
    private val startedAt = System.currentTimeMillis()
    private lateinit var seed: Map<String, Any?>
    private val users = LinkedHashMap<String, MutableMap<String, Any?>>()
    private val ledgers = HashMap<String, MutableList<Map<String, Any?>>>()
    private val challenges = LinkedHashMap<String, MutableMap<String, Any?>>()
    private val contestScores = HashMap<String, MutableMap<String, Any?>>()
    private val contacts = HashMap<String, List<String>>()
    private val fcmTokens = HashMap<String, String>()
    private val logs = ArrayList<Any?>()

    /** The app's own pages (its drawer's privacy policy, terms and about), which anyone may read, by path. */
    private val pages = mapOf("/pages/privacy.html" to "Privacy policy", "/pages/tos.html" to "Terms of service", "/pages/about.html" to "About Chatur")

    /** Starts the server once, and gives its base URL, such as http://127.0.0.1:PORT/. */
    @JvmStatic @Synchronized fun start(): String = url ?: run {
        seed = gson.fromJson(javaClass.getResourceAsStream("/backend/seed.json")!!.reader(), Map::class.java) as Map<String, Any?>
        // The players who have signed up already, each with the ledger and users/{uid} document of a sign-up, and the
        // money of their prizes from ended contests (contest id to amount).
        for (player in seedList("users")) {
            user(player["id"] as String, player["phoneNumber"] as String).putAll(player - "prizes")
            for ((contestId, money) in player["prizes"] as Map<String, Double>? ?: emptyMap()) {
                addEntry(player["id"] as String, "money", money, "CONTEST_PRIZE", "Prize in ${contest(contestId)["name"]}")
            }
            publish(player["id"] as String)
        }
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/") { handle(it) }
        server.start()
        "http://127.0.0.1:${server.address.port}/".also { url = it }
    }

    private fun handle(exchange: HttpExchange) = exchange.use {
        val query = exchange.requestURI.rawQuery.orEmpty().split('&').filter { '=' in it }
            .associate { it.substringBefore('=') to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val page = pages[exchange.requestURI.path]
        val (code, reply) = if (page != null) 200 to "<html><body><h1>$page</h1><p>Chatur's $page page, as the stand-in backend serves it.</p></body></html>" else try {
            val token = exchange.requestHeaders.getFirst("Authorization")?.takeIf { it.startsWith("bearer ", true) }?.substring(7)
            val caller = FirebaseAuth.issuedTokens[token] ?: throw Refusal(401, "unauth_no_user_from_token")
            val body = exchange.requestBody.reader().readText().takeIf { it.isNotBlank() }?.let { gson.fromJson(it, Map::class.java) as Map<String, Any?> }
            200 to route(exchange.requestMethod, exchange.requestURI.path.trim('/').split('/'), query, body ?: emptyMap(), user(caller), exchange)
        } catch (e: Refusal) {
            e.code to mapOf("mesgKey" to e.mesgKey, "statusCode" to e.code, "statusMesg" to e.mesgKey.replace('_', ' '))
        } catch (e: RuntimeException) {
            500 to mapOf("mesgKey" to "internal_error_no_retry", "statusCode" to 500, "statusMesg" to e.toString())
        }
        val html = reply is String
        val bytes = (if (html) reply as String else gson.toJson(reply)).toByteArray()
        exchange.responseHeaders.add("Content-Type", if (html) "text/html; charset=utf-8" else "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun route(method: String, path: List<String>, query: Map<String, String>, body: Map<String, Any?>, me: MutableMap<String, Any?>, exchange: HttpExchange): Any? {
        val uid = me["id"] as String
        fun ok(data: Any?, nextCursor: String? = null) = mapOf("data" to data, "statusCode" to 200, "nextCursor" to nextCursor)
        return when ("$method ${path.getOrNull(1)} ${path.size}") {
            "GET users 3" -> ok(details(own(path[2], uid), query["extra"] == "friends"))
            "PUT users 3" -> ok(details(updateUser(own(path[2], uid), body), false))
            "POST fcm-reg-tokens 2" -> ok(mapOf("fcmRegToken" to (body["fcmRegToken"] as String? ?: throw Refusal(400, "input_data_invalid")).also { fcmTokens[uid] = it }))
            "GET invites 2" -> ok(mapOf("inviteCode" to me["inviteCode"], "inviteLink" to "${url}invite?inviteCode=${me["inviteCode"]}"))
            "GET topics 2" -> {
                val lang = query["lang"] ?: throw Refusal(400, "input_data_invalid")
                ok(seedList("topics").filter { lang in it["supportedLangs"] as List<*> }.map { it - "questions" })
            }
            "POST challenges 2" -> ok(createChallenge(me, body))
            "GET challenges 4" -> ok(startChallenge(uid, challenges[path[2]]?.takeIf { path[3] == "start" } ?: throw Refusal(404, "invalid_challenge_id")))
            "POST quizzes 3" -> ok(answerQuiz(uid, path[2], body))
            "GET contests 2" -> ok(seedList("contests").filter { listed(it, query["type"]) }.map { contest(it, false, false) })
            "GET contests 3" -> ok(contestFor(me, contest(path[2]), query["fields"].orEmpty(), query["start"] == "true"))
            "GET contests 4" -> ok(when (path[3]) {
                "distribution" -> contest(path[2])["distribution"]
                "result" -> contestScores["${path[2]}/$uid"]?.minus("answers") ?: throw Refusal(404, "entity_not_found")
                else -> throw Refusal(404, "entity_not_found")
            })
            "POST contests 5" -> ok(answerContest(uid, contest(path[2]), path[4], body))
            "GET leaderboards 4" -> ok(leaderBoard(path[2], path[3]))
            "GET communities 3" -> ok(community(path[2]))
            "GET ledgers 2" -> {
                val type = query["type"]?.takeIf { it == "coin" || it == "money" } ?: throw Refusal(400, "input_data_invalid")
                val entries = ledger(uid).filter { it["type"] == type }.reversed()
                val from = query["nextCursor"]?.toInt() ?: 0
                val to = minOf(entries.size, from + number("ledgerPageSize").toInt())
                ok(entries.subList(minOf(from, to), to), if (to < entries.size) to.toString() else null)
            }
            "POST ledgers 2" -> ok(withdraw(uid, body))
            "GET ledgers 3" -> {
                val amount = query["amt"]?.toDoubleOrNull()?.takeIf { path[2] == "start-pymnt" && it > 0 } ?: throw Refusal(400, "input_data_invalid")
                // Billing is not rebuilt: the page takes no payment, adds nothing to the wallet and closes itself.
                "<html><body><p>No payment of ${"%.2f".format(amount)} was taken here.</p><script>window.close()</script></body></html>"
            }
            "GET messages 2" -> {
                val version = exchange.requestHeaders.getFirst("VersionCode")?.toLongOrNull() ?: 0
                ok(seedList("messages").filter { active(it) && version in number(it, "minVersionCode").toLong()..number(it, "maxVersionCode").toLong() }
                    .map { it + mapOf("start" to at(it, "startMinutes"), "end" to at(it, "endMinutes")) })
            }
            "POST logs 2" -> ok(mapOf("received" to 1.also { logs.add(body) }))
            "POST client-events 2" -> ok(mapOf("received" to (body["events"] as List<*>).size.also { logs.addAll(body["events"] as List<*>) }))
            "POST contacts 2" -> {
                contacts[uid] = (body["contacts"] as List<Map<String, Any?>>).mapNotNull { it["phoneNumber"] as String? }
                ok(mapOf("joined" to users.values.count { it["phoneNumber"] in contacts[uid]!! }))
            }
            else -> throw Refusal(404, "entity_not_found")
        }
    }

    // Users and their ledgers.

    private fun user(caller: FirebaseUser) = user(caller.uid, caller.phoneNumber)

    private fun user(uid: String, phoneNumber: String) = users[uid] ?: mutableMapOf<String, Any?>(
        "id" to uid, "phoneNumber" to phoneNumber, "inviteCode" to "INV${users.size + 1}", "points" to 0L,
        "wins" to 0L, "losses" to 0L, "draws" to 0L, "contestsTaken" to mutableListOf<String>()
    ).also {
        users[uid] = it
        addEntry(uid, "coin", number("signupCoins"), "SIGNUP_BONUS", "Welcome coins")
    }

    private fun own(id: String, uid: String) = if (id == "me" || id == uid) users[uid]!! else throw Refusal(403, "unauth_access_forbidden")

    private fun ledger(uid: String) = ledgers.getOrPut(uid) { mutableListOf() }

    private fun balance(uid: String, type: String) = ledger(uid).filter { it["type"] == type }.sumOf { it["amount"] as Double }

    private fun addEntry(uid: String, type: String, amount: Double, reasonId: String, displayText: String, status: String = "SUCCESS") {
        val balance = balance(uid, type) + amount
        ledger(uid).add(mapOf("id" to "$uid-${ledger(uid).size + 1}", "type" to type, "amount" to amount, "balance" to balance, "reasonId" to reasonId,
            "displayText" to displayText, "dateCreated" to System.currentTimeMillis(), "status" to status))
        publish(uid)
    }

    private fun details(user: Map<String, Any?>, withFriends: Boolean): Map<String, Any?> {
        val uid = user["id"] as String
        val friends = if (!withFriends) null else users.values.filter { it["phoneNumber"] in contacts[uid].orEmpty() && it["id"] != uid }.map(::publicDetails)
        return user + mapOf("coinsBalance" to balance(uid, "coin"), "winningsBalance" to balance(uid, "money"), "friends" to friends)
    }

    private fun publicDetails(user: Map<String, Any?>) = user.filterKeys { it in listOf("id", "nickname", "displayName", "ageRange", "points", "photoUrl") }

    /** The user's details as the app reads them from users/{uid}. */
    private fun publish(uid: String) {
        users[uid]?.let { firestore.collection("users").document(uid).set(details(it, false)) }
    }

    private fun updateUser(user: MutableMap<String, Any?>, body: Map<String, Any?>): MutableMap<String, Any?> {
        val uid = user["id"] as String
        for (key in listOf("nickname", "displayName", "ageRange", "lang", "photoUrl", "paytmNumber", "fibUserCreatedTime", "invitedPhoneNumber")) {
            body[key]?.let { user[key] = it }
        }
        (body["inviteCode"] as String?)?.takeIf { it != user["inviteCode"] }?.let { code ->
            val inviter = users.values.find { it["inviteCode"] == code } ?: throw Refusal(400, "invalid_invite_code")
            if (user["byInvitation"] == true) throw Refusal(422, "already_used_invite_code")
            user["byInvitation"] = true
            addEntry(inviter["id"] as String, "coin", number("inviteBonusCoins"), "INVITE_BONUS", "Friend joined with your invite")
            addEntry(uid, "coin", number("inviteBonusCoins"), "INVITE_BONUS", "Joined with a friend's invite")
        }
        (body["joinCode"] as String?)?.let { code ->
            user["communityId"] = seedList("communities").find { it["joinCode"] == code }?.get("id") ?: throw Refusal(400, "invalid_join_code")
        }
        // A friend invited to a challenge (by its link's id, or by phone number) takes the challenged side once signed up.
        challenges.values.filter { it["id"] == body["challengeId"] || (it["challenged"] as Map<*, *>)["phoneNumber"] == user["phoneNumber"] }
            .forEach { (it["challenged"] as MutableMap<String, Any?>).putIfAbsent("id", uid) }
        publish(uid)
        return user
    }

    private fun withdraw(uid: String, body: Map<String, Any?>): Map<String, Any?> {
        val amount = body["amount"] as Double?
        if (body["operation"] != "xfer_to_paytm" || amount == null || amount <= 0) throw Refusal(400, "input_data_invalid")
        if (amount > balance(uid, "money")) throw Refusal(422, "insufficient_money_balance")
        if (body["dryRun"] == true) return mapOf("status" to "DRY_RUN", "balance" to balance(uid, "money"))
        addEntry(uid, "money", -amount, "WITHDRAW", "Transfer to Paytm", "PENDING")
        return mapOf("status" to "PENDING", "balance" to balance(uid, "money"))
    }

    // Challenges: a quiz of a topic's questions between two players, scored per answer.

    private fun player(user: Map<String, Any?>?, challengeId: String, side: String, state: String) = mutableMapOf(
        "id" to user?.get("id"), "phoneNumber" to user?.get("phoneNumber"), "nickname" to user?.get("nickname"),
        "displayName" to user?.get("displayName"), "photoUrl" to user?.get("photoUrl"), "points" to 0L, "state" to state,
        "resultId" to "$challengeId-$side", "answers" to mutableMapOf<String, Any?>()
    )

    private fun createChallenge(me: Map<String, Any?>, body: Map<String, Any?>): Map<String, Any?> {
        val lang = body["lang"] as String? ?: "en_IN"
        // A request without a topic (a friend-joined notification's challenge) gets one of its language's topics.
        val topicTag = (body["topicTag"] ?: seedList("topics").filter { lang in it["supportedLangs"] as List<*> }.random()["tag"]) as String
        if (topicTag.isBlank()) throw Refusal(400, "invalid_topic_blank")
        val topic = seedList("topics").find { it["tag"] == topicTag || it["id"] == topicTag } ?: throw Refusal(404, "entity_not_found")
        val questions = (topic["questions"] as Map<String, List<Map<String, Any?>>>)[lang].orEmpty().ifEmpty { throw Refusal(400, "input_data_invalid") }
        val id = "ch${challenges.size + 1}"
        val opponent = when (body["type"]) {
            "RANDOM" -> users.values.filter { it["id"] != me["id"] && it["nickname"] != null }.randomOrNull() ?: throw Refusal(404, "entity_not_found")
            "CHOSEN" -> users[body["challengedId"] as String?] ?: throw Refusal(404, "entity_not_found")
            "INVITED" -> users.values.find { it["phoneNumber"] == (body["phoneNumber"] ?: throw Refusal(400, "input_data_invalid")) }
            else -> throw Refusal(400, "invalid_challenge_type")
        }
        val challenge = mutableMapOf(
            "id" to id, "type" to body["type"], "topicTag" to topicTag, "lang" to lang, "status" to "PENDING", "quizId" to "quiz-$id",
            "validTill" to System.currentTimeMillis() + 24 * 3600 * 1000L, "challenger" to player(me, id, "challenger", "STARTED"),
            "challenged" to player(opponent, id, "challenged", "NOT_STARTED").apply { putIfAbsent("phoneNumber", body["phoneNumber"]) },
            "questions" to questions
        )
        if (opponent == null) challenge["inviteLink"] = "https://chatur.example/c?type=challenge_invite&cid=$id&inviteCode=${me["inviteCode"]}"
        challenges[id] = challenge
        publishChallenge(challenge)
        return challengeResponse(challenge, opponent, me)
    }

    private fun startChallenge(uid: String, challenge: MutableMap<String, Any?>): Map<String, Any?> {
        val challenged = challenge["challenged"] as MutableMap<String, Any?>
        if (challenged["id"] != uid) throw Refusal(403, "unauth_access_forbidden")
        if ((challenge["validTill"] as Long) < System.currentTimeMillis()) throw Refusal(422, "challenge_expired")
        if (challenged["state"] != "NOT_STARTED") throw Refusal(422, "quiz_already_started")
        challenged["state"] = "STARTED"
        publishChallenge(challenge)
        return challengeResponse(challenge, users[(challenge["challenger"] as Map<String, Any?>)["id"] as String], users[uid]!!)
    }

    /** The challenge with its quiz, whose questions carry no answers, and the opponent's details. */
    private fun challengeResponse(challenge: Map<String, Any?>, opponent: Map<String, Any?>?, me: Map<String, Any?>) = mapOf(
        "challenge" to challengeDocument(challenge, false), "challenged" to opponent?.let(::publicDetails),
        "quiz" to mapOf("id" to challenge["quizId"], "questions" to (challenge["questions"] as List<Map<String, Any?>>).map { q ->
            q - "answers" + ("options" to (q["options"] as Map<String, Any?>).mapValues { mapOf("text" to it.value) })
        }),
        "inviteCode" to me["inviteCode"], "inviteLink" to challenge["inviteLink"]
    )

    private fun challengeDocument(challenge: Map<String, Any?>, dates: Boolean) = challenge - "questions" - "quizId" + mapOf(
        "validTill" to if (dates) Date(challenge["validTill"] as Long) else challenge["validTill"],
        "challenger" to (challenge["challenger"] as Map<String, Any?>) - "answers", "challenged" to (challenge["challenged"] as Map<String, Any?>) - "answers"
    )

    private fun publishChallenge(challenge: Map<String, Any?>) =
        firestore.collection("challenges").document(challenge["id"] as String).set(challengeDocument(challenge, true))

    private fun answerQuiz(uid: String, quizId: String, post: Map<String, Any?>): Map<String, Any?> {
        val challenge = challenges[post["challengeId"] as String?]?.takeIf { it["quizId"] == quizId } ?: throw Refusal(404, "invalid_challenge_id")
        val sides = listOf(challenge["challenger"], challenge["challenged"]).map { it as MutableMap<String, Any?> }
        val mine = sides.find { it["id"] == uid } ?: throw Refusal(403, "unauth_access_forbidden")
        val other = sides.first { it !== mine }
        val questions = challenge["questions"] as List<Map<String, Any?>>
        val question = questions.find { it["id"] == post["questionId"] } ?: throw Refusal(400, "invalid_question_id")
        val answers = mine["answers"] as MutableMap<String, Any?>
        when {
            (challenge["validTill"] as Long) < System.currentTimeMillis() -> throw Refusal(422, "challenge_expired")
            mine["state"] == "ENDED" -> throw Refusal(422, "quiz_already_completed")
            question["id"] in answers -> throw Refusal(422, "question_already_answered")
        }
        val chosen = (post["chosen"] as List<String>?).orEmpty()
        val points = if (chosen.toSet() == (question["answers"] as List<*>).toSet()) number("pointsPerAnswer").toLong() else 0L
        answers[question["id"] as String] = mapOf("chosen" to chosen, "points" to points)
        mine["points"] = mine["points"] as Long + points
        if (answers.size == questions.size) mine["state"] = "ENDED"
        if (sides.all { it["state"] == "ENDED" }) finish(challenge, sides)
        publishChallenge(challenge)
        val theirs = (other["answers"] as Map<String, Map<String, Any?>>)[question["id"]]
        return mapOf("yourPoints" to points, "othersPoints" to theirs?.get("points"), "correctAnswers" to question["answers"],
            "othersAnswers" to (theirs?.get("chosen") ?: emptyList<String>()))
    }

    /** Both sides ended: the higher score wins, an equal score draws, and each user's record and points grow. */
    private fun finish(challenge: MutableMap<String, Any?>, sides: List<Map<String, Any?>>) {
        val (a, b) = sides
        challenge["status"] = "COMPLETED"
        challenge["winner"] = listOf(a, b).maxByOrNull { it["points"] as Long }?.takeIf { a["points"] != b["points"] }?.get("id")
        for (side in sides) {
            val user = users[side["id"] as String?] ?: continue
            val record = when (challenge["winner"]) { null -> "draws"; side["id"] -> "wins"; else -> "losses" }
            user[record] = user[record] as Long + 1
            user["points"] = user["points"] as Long + side["points"] as Long
            publish(side["id"] as String)
        }
    }

    // Contests: timed questions for a fee; each user's score is the points and time of the answers.

    private fun contest(id: String) = seedList("contests").find { it["id"] == id } ?: throw Refusal(404, "entity_not_found")

    private fun contest(seedContest: Map<String, Any?>, withRuleset: Boolean, withQuestions: Boolean) =
        seedContest - listOf("distribution", "startMinutes", "endMinutes", "ruleset", "questions") + mapOf(
            "startTime" to at(seedContest, "startMinutes"), "validTill" to at(seedContest, "endMinutes"),
            "totalParticipants" to contestScores.keys.count { it.startsWith("${seedContest["id"]}/") },
            "ruleset" to seedContest["ruleset"].takeIf { withRuleset },
            "questions" to (seedContest["questions"] as Map<String, List<Map<String, Any?>>>).mapValues { q -> q.value.map { it - "answerId" } }.takeIf { withQuestions })

    private fun listed(contest: Map<String, Any?>, type: String?): Boolean {
        val now = System.currentTimeMillis()
        val started = at(contest, "startMinutes") <= now
        val ended = at(contest, "endMinutes") <= now
        val today = at(contest, "startMinutes") < LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()
        val paid = contest["paid"] == true
        return when (type) {
            "PAST" -> ended
            "CURRENT" -> started && !ended
            "CURRENT_UPCOMING" -> !ended
            "TODAY", "TODAY_ALL" -> today && !ended
            "TODAY_PAID" -> today && !ended && paid
            "UPCOMING", "UPCOMING_ALL" -> !started
            "UPCOMING_PAID" -> !started && paid
            else -> throw Refusal(400, "input_data_invalid")
        }
    }

    /** With start, the user joins: the fee is taken from the ledger and the questions come along. */
    private fun contestFor(me: MutableMap<String, Any?>, contest: Map<String, Any?>, fields: String, start: Boolean): Map<String, Any?> {
        val uid = me["id"] as String
        if (start) {
            val coins = (contest["coinsNeeded"] as String).toDouble()
            val money = (contest["moneyNeeded"] as String).toDouble()
            when {
                at(contest, "endMinutes") <= System.currentTimeMillis() -> throw Refusal(422, "time_already_expired")
                contest["id"] in me["contestsTaken"] as List<*> -> throw Refusal(422, "contest_already_started")
                coins > balance(uid, "coin") -> throw Refusal(422, "insufficient_coins_balance")
                money > balance(uid, "money") -> throw Refusal(422, "insufficient_money_balance")
            }
            (me["contestsTaken"] as MutableList<Any?>).add(contest["id"])
            contestScores["${contest["id"]}/$uid"] = mutableMapOf("totalPoints" to 0L, "totalTime" to 0L, "answers" to mutableSetOf<String>())
            publishLeaderBoards(contest["id"] as String)
            if (coins > 0) addEntry(uid, "coin", -coins, "CONTEST_ENTRY", "Entry to ${contest["name"]}")
            if (money > 0) addEntry(uid, "money", -money, "CONTEST_ENTRY", "Entry to ${contest["name"]}")
        }
        return contest(contest, "ruleset" in fields.split(','), start)
    }

    private fun answerContest(uid: String, contest: Map<String, Any?>, questionId: String, post: Map<String, Any?>): Map<String, Any?> {
        val score = contestScores["${contest["id"]}/$uid"] ?: throw Refusal(403, "unauth_access_forbidden")
        val question = (contest["questions"] as Map<String, List<Map<String, Any?>>>).values.flatten().find { it["id"] == questionId }
            ?: throw Refusal(400, "invalid_question_id")
        when {
            at(contest, "endMinutes") <= System.currentTimeMillis() -> throw Refusal(422, "time_already_expired")
            !(score["answers"] as MutableSet<String>).add(questionId) -> throw Refusal(422, "question_already_answered")
        }
        if (post["answerId"] == question["answerId"]) score["totalPoints"] = score["totalPoints"] as Long + number("pointsPerAnswer").toLong()
        score["totalTime"] = score["totalTime"] as Long + ((post["timeToAnswerMillis"] as Double?)?.toLong() ?: 0L)
        publishLeaderBoards(contest["id"] as String)
        return score - "answers"
    }

    // Communities and their leaderboards: "CL" ranks the members by their points, a contest id by its scores.

    private fun community(id: String) = seedList("communities").find { it["id"] == id } ?: throw Refusal(404, "entity_not_found")

    private fun leaderBoard(contestId: String, communityId: String): Map<String, Any?> =
        mapOf("name" to community(communityId)["name"], "leaderboard" to board(contestId, "$contestId:::$communityId", users.values.filter { it["communityId"] == communityId }))

    /** A board of these users, ranked by their points in the contest (or "CL", their own points), then by their time. */
    private fun board(contestId: String, id: String, members: Collection<Map<String, Any?>>): Map<String, Any?> {
        val rows = members.mapNotNull { user ->
            val score = if (contestId == "CL") mapOf("totalPoints" to user["points"], "totalTime" to 0L) else contestScores["$contestId/${user["id"]}"]
            score?.let { mapOf("userId" to user["id"], "nickname" to user["nickname"], "displayName" to user["displayName"],
                "photoUrl" to user["photoUrl"], "points" to it["totalPoints"], "totalTimeMillis" to it["totalTime"]) }
        }.sortedWith(compareBy({ -(it["points"] as Long) }, { it["totalTimeMillis"] as Long }))
        val now = System.currentTimeMillis()
        return mapOf("id" to id, "maxEntriesAllowed" to 100,
            "sortedEntries" to rows.mapIndexed { i, row -> row + ("rank" to i + 1L) }, "dateCreated" to now, "dateLastModified" to now)
    }

    /** The contest's live boards: leaderboards/{contestId} ranks all its players, leaderboards/{contestId}:::{communityId} a community's. */
    private fun publishLeaderBoards(contestId: String) {
        val players = users.values.filter { "$contestId/${it["id"]}" in contestScores }
        firestore.collection("leaderboards").document(contestId).set(board(contestId, contestId, players))
        players.mapNotNull { it["communityId"] as String? }.toSet().forEach { communityId ->
            val id = "$contestId:::$communityId"
            firestore.collection("leaderboards").document(id).set(board(contestId, id, players.filter { it["communityId"] == communityId }))
        }
    }

    // The seed.

    private fun seedList(key: String) = seed[key] as List<Map<String, Any?>>

    private fun number(key: String) = seed[key] as Double

    private fun number(item: Map<String, Any?>, key: String) = item[key] as Double

    /** A seed time given in minutes from the server's start, in epoch milliseconds. */
    private fun at(item: Map<String, Any?>, key: String) = startedAt + number(item, key).toLong() * 60_000

    private fun active(item: Map<String, Any?>) = System.currentTimeMillis() in at(item, "startMinutes")..at(item, "endMinutes")
}
