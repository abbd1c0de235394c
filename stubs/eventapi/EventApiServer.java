/*
 * Stand-in for the app's event server (HicsaAppConstants.strServerUrl), which can't be had here.
 * A small working replacement of the calls the app makes, written from the app's callers: it is
 * seeded from a JSON data file and keeps what the requests change (meetings, statuses, votes,
 * push keys) in memory for as long as it runs. Listens on 127.0.0.1 only.
 */
package eventapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventApiServer {

	private static final DateTimeFormatter MEETING_DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");

	private final JSONObject data;
	private final Map<String, String> pollVotes = new HashMap<String, String>();
	private final Map<String, Map<String, String>> awardVotes = new HashMap<String, Map<String, String>>();
	private final Map<String, String> pushKeys = new HashMap<String, String>();
	private int nextMeetingNumber;
	private HttpServer server;

	public EventApiServer(String dataFile) throws IOException, JSONException {
		data = new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
		nextMeetingNumber = data.getJSONArray("meetings").length() + 1;
	}

	/** Starts listening on 127.0.0.1; port 0 takes a free port. Returns the port. */
	public int start(int port) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/api/", this::handle);
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/** The push key that allownotifications kept for a user, or null. */
	public synchronized String pushKey(String userId) {
		return pushKeys.get(userId);
	}

	public static void main(String[] args) throws Exception {
		int port = new EventApiServer(args[1]).start(Integer.parseInt(args[0]));
		System.out.println("Event API stand-in listening on http://127.0.0.1:" + port + "/api/");
	}

	private synchronized void handle(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring("/api/".length());
		String caller = exchange.getRequestHeaders().getFirst("UserId");
		Map<String, String> query = parseUrlEncoded(exchange.getRequestURI().getRawQuery());
		Map<String, String> form = readForm(exchange);
		JSONObject answer;
		try {
			answer = answer(name, query, form, user(caller));
		} catch (JSONException | RuntimeException e) {
			answer = null;
		}
		byte[] body = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private JSONObject answer(String name, Map<String, String> query, Map<String, String> form, JSONObject caller)
			throws JSONException {
		switch (name) {
		case "agenda":
			return agenda(Integer.parseInt(query.get("daySequence")));
		case "speakers":
			return new JSONObject().put("data", data.getJSONArray("speakers"));
		case "partners":
			return new JSONObject().put("data", new JSONObject()
					.put("Categories", data.getJSONArray("partnerCategories"))
					.put("Partners", data.getJSONArray("partners")));
		case "login":
			return login(form.get("email"), form.get("password"));
		case "info":
			return new JSONObject().put("isValid", true).put("data", new JSONObject()
					.put("IndustryTypes", data.getJSONArray("industryTypes"))
					.put("MeetingSubjects", data.getJSONArray("meetingSubjects"))
					.put("MeetingAreas", data.getJSONArray("meetingAreas")));
		case "delegates":
			return delegates(form, caller);
		case "AddMeeting":
			return addMeeting(form, caller);
		case "meetings":
			return meetings(caller);
		case "changestatus":
			return new JSONObject().put("isValid", changeStatus(form, caller));
		case "poll":
			return poll(caller);
		case "vote":
			return vote(form.get("pollAnswerId"), caller);
		case "award":
			return new JSONObject().put("data", new JSONObject()
					.put("AlreadyVoted", caller != null && awardVotes.containsKey(caller.getString("RowId")))
					.put("Categories", data.getJSONArray("awardCategories")));
		case "AwardVoteKey":
			return new JSONObject().put("isValid", awardVote(form.get("Vote"), caller));
		case "allownotifications":
			if (caller != null && form.get("uniqueIdentifier") != null && !form.get("uniqueIdentifier").isEmpty()) {
				pushKeys.put(caller.getString("RowId"), form.get("uniqueIdentifier"));
				return new JSONObject().put("isValid", true);
			}
			return new JSONObject().put("isValid", false);
		default:
			return null;
		}
	}

	private JSONObject agenda(int day) throws JSONException {
		JSONArray items = new JSONArray();
		JSONArray agenda = data.getJSONArray("agenda");
		for (int i = 0; i < agenda.length(); i++) {
			JSONObject item = agenda.getJSONObject(i);
			if (item.getInt("Day") == day) {
				items.put(new JSONObject()
						.put("AgendaDate", wireDate(LocalDate.parse(item.getString("Date")).atStartOfDay()))
						.put("Title", item.getString("Title"))
						.put("StartTime", item.getString("StartTime"))
						.put("EndTime", item.getString("EndTime"))
						.put("Content", item.getString("Content"))
						.put("IsHighlighted", item.getBoolean("IsHighlighted")));
			}
		}
		return new JSONObject().put("data", items);
	}

	private JSONObject login(String email, String password) throws JSONException {
		JSONArray users = data.getJSONArray("users");
		for (int i = 0; i < users.length(); i++) {
			JSONObject user = users.getJSONObject(i);
			if (user.getString("Email").equalsIgnoreCase(email) && user.getString("Password").equals(password)) {
				JSONObject details = new JSONObject();
				for (String key : Arrays.asList("RowId", "Username", "Email", "ContactName", "FirstName", "LastName",
						"JobTitle", "CompanyName", "HasLiveNetworking")) {
					details.put(key, user.get(key));
				}
				details.put("Industry", industryName(user.getString("IndustryId")));
				return new JSONObject().put("isValid", true).put("data", details);
			}
		}
		return refusal("Login", "The e-mail address or password is not correct.");
	}

	private JSONObject delegates(Map<String, String> form, JSONObject caller) throws JSONException {
		JSONArray found = new JSONArray();
		JSONArray users = data.getJSONArray("users");
		String industry = form.get("industry");
		List<String> industries = industry == null ? null : Arrays.asList(industry.split("\\s*,\\s*"));
		for (int i = 0; i < users.length(); i++) {
			JSONObject user = users.getJSONObject(i);
			if (user == caller || !contains(user, "FirstName", form.get("firstName"))
					|| !contains(user, "LastName", form.get("lastName"))
					|| !contains(user, "JobTitle", form.get("jobTitle"))
					|| !contains(user, "CompanyName", form.get("companyName"))
					|| (industries != null && !industries.contains(user.getString("IndustryId")))) {
				continue;
			}
			found.put(new JSONObject().put("RowId", user.getString("RowId"))
					.put("ContactName", user.getString("ContactName"))
					.put("JobTitle", user.getString("JobTitle"))
					.put("CompanyName", user.getString("CompanyName"))
					.put("Industry", industryName(user.getString("IndustryId"))));
		}
		return new JSONObject().put("isValid", true).put("data", found);
	}

	private static boolean contains(JSONObject user, String key, String wanted) throws JSONException {
		return wanted == null || user.getString(key).toLowerCase().contains(wanted.toLowerCase());
	}

	private JSONObject addMeeting(Map<String, String> form, JSONObject caller) throws JSONException {
		JSONObject attendees = new JSONObject();
		String selected = form.get("selectedAttendees");
		for (String id : selected == null ? new String[0] : selected.split(",")) {
			if (user(id) != null && caller != null && !id.equals(caller.getString("RowId"))) {
				attendees.put(id, 0);
			}
		}
		LocalDateTime start;
		LocalDateTime end;
		try {
			LocalDate day = LocalDate.parse(form.get("meetingDate"), MEETING_DATE);
			start = day.atTime(LocalTime.parse(form.get("startTime")));
			end = day.atTime(LocalTime.parse(form.get("endTime")));
		} catch (RuntimeException e) {
			start = null;
			end = null;
		}
		if (caller == null || attendees.length() == 0 || start == null || !end.isAfter(start)) {
			return refusal("Meeting request", "The meeting needs attendees, a date and an end after its start.")
					.put("isReload", false);
		}
		data.getJSONArray("meetings").put(new JSONObject()
				.put("AppointmentId", "m" + nextMeetingNumber++)
				.put("Subject", form.containsKey("subject") ? form.get("subject") : "")
				.put("Start", start.toString())
				.put("End", end.toString())
				.put("MeetingArea", form.containsKey("meetingArea") ? form.get("meetingArea") : "")
				.put("MeetingNotes", form.containsKey("meetingNotes") ? form.get("meetingNotes") : "")
				.put("OrganizerId", caller.getString("RowId"))
				.put("Attendees", attendees));
		return new JSONObject().put("isValid", true).put("isReload", true);
	}

	private JSONObject meetings(JSONObject caller) throws JSONException {
		JSONArray list = new JSONArray();
		JSONArray meetings = data.getJSONArray("meetings");
		String callerId = caller == null ? "" : caller.getString("RowId");
		for (int i = 0; i < meetings.length(); i++) {
			JSONObject meeting = meetings.getJSONObject(i);
			JSONObject attendees = meeting.getJSONObject("Attendees");
			boolean organizer = meeting.getString("OrganizerId").equals(callerId);
			if (!organizer && !attendees.has(callerId)) {
				continue;
			}
			JSONArray people = new JSONArray().put(attendee(meeting.getString("OrganizerId"), true, 1));
			for (Iterator<String> ids = attendees.keys(); ids.hasNext();) {
				String id = ids.next();
				people.put(attendee(id, false, attendees.getInt(id)));
			}
			list.put(new JSONObject()
					.put("AppointmentId", meeting.getString("AppointmentId"))
					.put("Subject", meeting.getString("Subject"))
					.put("StartDateTime", wireDate(LocalDateTime.parse(meeting.getString("Start"))))
					.put("EndDateTime", wireDate(LocalDateTime.parse(meeting.getString("End"))))
					.put("MeetingArea", meeting.getString("MeetingArea"))
					.put("MeetingNotes", meeting.getString("MeetingNotes"))
					.put("Attendees", people)
					.put("Permission", new JSONObject().put("CanDelete", organizer).put("CanAccept", !organizer)
							.put("CanDecline", !organizer).put("CanTentative", !organizer)));
		}
		return new JSONObject().put("data", list);
	}

	private JSONObject attendee(String userId, boolean organizer, int status) throws JSONException {
		JSONObject user = user(userId);
		return new JSONObject().put("ContactName", user.getString("ContactName"))
				.put("CompanyName", user.getString("CompanyName"))
				.put("IsOrganizer", organizer)
				.put("CurrentMeetingStatus", status);
	}

	private boolean changeStatus(Map<String, String> form, JSONObject caller) throws JSONException {
		JSONArray meetings = data.getJSONArray("meetings");
		for (int i = 0; caller != null && i < meetings.length(); i++) {
			JSONObject meeting = meetings.getJSONObject(i);
			if (!meeting.getString("AppointmentId").equals(form.get("rowId"))) {
				continue;
			}
			String callerId = caller.getString("RowId");
			int status = Integer.parseInt(form.get("status"));
			if (status == 4 && meeting.getString("OrganizerId").equals(callerId)) {
				meetings.remove(i);
				return true;
			}
			JSONObject attendees = meeting.getJSONObject("Attendees");
			if (status >= 1 && status <= 3 && attendees.has(callerId)) {
				attendees.put(callerId, status);
				return true;
			}
			return false;
		}
		return false;
	}

	private JSONObject poll(JSONObject caller) throws JSONException {
		if (caller == null || !data.has("poll")) {
			return message("There is no open poll for you right now.");
		}
		if (pollVotes.containsKey(caller.getString("RowId"))) {
			return message("You have already voted in this poll.")
					.put("data", new JSONObject().put("AlreadyVoted", true));
		}
		JSONObject poll = data.getJSONObject("poll");
		return new JSONObject().put("data", new JSONObject().put("AlreadyVoted", false)
				.put("Name", poll.getString("Name")).put("Answers", poll.getJSONArray("Answers")));
	}

	private JSONObject vote(String answerId, JSONObject caller) throws JSONException {
		if (caller == null || !data.has("poll")) {
			return message("There is no open poll for you right now.");
		}
		if (pollVotes.containsKey(caller.getString("RowId"))) {
			return message("You have already voted in this poll.");
		}
		JSONArray answers = data.getJSONObject("poll").getJSONArray("Answers");
		for (int i = 0; i < answers.length(); i++) {
			if (answers.getJSONObject(i).getString("RowId").equals(answerId)) {
				pollVotes.put(caller.getString("RowId"), answerId);
				return message("Thank you for voting.");
			}
		}
		return message("Please choose an answer before you vote.");
	}

	/** Vote is "category|nomination,category|nomination"; "category|" leaves a category without a choice. */
	private boolean awardVote(String vote, JSONObject caller) throws JSONException {
		if (caller == null || vote == null) {
			return false;
		}
		Map<String, String> choices = new HashMap<String, String>();
		for (String pair : vote.split(",")) {
			String[] parts = pair.split("\\|", -1);
			if (parts.length == 2 && !parts[0].isEmpty()) {
				choices.put(parts[0], parts[1]);
			}
		}
		awardVotes.put(caller.getString("RowId"), choices);
		return true;
	}

	private JSONObject user(String userId) throws JSONException {
		JSONArray users = data.getJSONArray("users");
		for (int i = 0; userId != null && i < users.length(); i++) {
			if (users.getJSONObject(i).getString("RowId").equals(userId)) {
				return users.getJSONObject(i);
			}
		}
		return null;
	}

	private String industryName(String industryId) throws JSONException {
		JSONArray types = data.getJSONArray("industryTypes");
		for (int i = 0; i < types.length(); i++) {
			if (types.getJSONObject(i).getString("RowId").equals(industryId)) {
				return types.getJSONObject(i).getString("Name");
			}
		}
		return "";
	}

	/** Wall-clock times travel as UTC epoch milliseconds, which is how the app formats them. */
	private static String wireDate(LocalDateTime time) {
		return "/Date(" + time.toInstant(ZoneOffset.UTC).toEpochMilli() + ")/";
	}

	private static JSONObject message(String text) throws JSONException {
		return new JSONObject().put("notifications", new JSONObject().put("message", text));
	}

	private static JSONObject refusal(String title, String text) throws JSONException {
		return new JSONObject().put("isValid", false).put("notifications",
				new JSONObject().put("title", title).put("message", text).put("icon", "error"));
	}

	private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (InputStream in = exchange.getRequestBody()) {
			in.transferTo(bytes);
		}
		String body = bytes.toString(StandardCharsets.UTF_8);
		String type = exchange.getRequestHeaders().getFirst("Content-Type");
		if (type != null && type.startsWith("multipart/form-data")) {
			return parseMultipart(body, type.substring(type.indexOf("boundary=") + "boundary=".length()));
		}
		return parseUrlEncoded(body);
	}

	/** Fields without a value (a blank the user left) are left out. */
	private static Map<String, String> parseUrlEncoded(String text) {
		Map<String, String> fields = new HashMap<String, String>();
		for (String pair : text == null || text.isEmpty() ? new String[0] : text.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return fields;
	}

	/** A body is read whether or not its last boundary carries the closing "--". */
	private static Map<String, String> parseMultipart(String body, String boundary) {
		Map<String, String> fields = new HashMap<String, String>();
		for (String part : body.split(java.util.regex.Pattern.quote("--" + boundary))) {
			int nameAt = part.indexOf("name=\"");
			int valueAt = part.indexOf("\r\n\r\n");
			if (nameAt < 0 || valueAt < 0) {
				continue;
			}
			String value = part.substring(valueAt + 4);
			fields.put(part.substring(nameAt + 6, part.indexOf('"', nameAt + 6)),
					value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
		}
		return fields;
	}
}
