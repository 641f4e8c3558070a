/*
 * Part of the replacement server (Server.java): the servers of the SDK modules.
 *  - nutrition (com.obveria.nutrition, NutritionConfig.BASE_URL; paths /api/...): sign-in of the
 *    SDK client, the member's nutrition profile, the option lists of the settings, the weekly menu
 *    generated from the stored settings, alternative dishes and favourites;
 *  - training (com.obveria.trainingsdk, its sdk hosts; paths /training/...): OAuth client and
 *    member sign-in, the training profile, the weekly plan generated from it, workouts, sport
 *    workouts, class videos, statistics from what the member completed, wearables, ratings;
 *  - healthbird's analytics (/analytics/analytics): the events the SDKs post.
 * Everything the app sends is kept in memory, by member, and the answers are built from it.
 */
package com.lorlemex.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.lorlemex.stubserver.Server.Fail;
import static com.lorlemex.stubserver.Server.Handler;
import static com.lorlemex.stubserver.Server.Req;
import static com.lorlemex.stubserver.Server.obj;
import static com.lorlemex.stubserver.Server.ok;

final class Modules {

    private final Server s;

    // ---- what the modules send, kept by member ----
    /** nutrition: JWT → SDK client user; the client ids of the SDK users. */
    private final Map<String, String> nutritionTokens = new HashMap<>();
    private final Map<String, Long> clients = new LinkedHashMap<>();
    /** nutrition: UserId → stored profile (the fields the SDK sends), weekly menu, favourite dishes. */
    private final Map<String, JsonObject> nutritionProfiles = new LinkedHashMap<>();
    private final Map<String, JsonArray> menus = new HashMap<>();
    private final Map<String, Map<Long, JsonObject>> favorites = new HashMap<>();
    /** training: app and member tokens; member → profile, plan, completed sessions, links, ratings. */
    private final Map<String, String> appTokens = new HashMap<>();
    private final Map<String, String> memberTokens = new HashMap<>();
    private final Map<String, JsonObject> trainingProfiles = new HashMap<>();
    private final Map<String, Map<String, JsonObject>> plans = new HashMap<>();
    private final Map<String, List<JsonObject>> sessions = new HashMap<>();
    private final Map<String, Map<String, Boolean>> links = new HashMap<>();
    private final Map<String, List<Integer>> finishedSportWorkouts = new HashMap<>();
    /** training: the last virtual workout made for each member. */
    private final Map<String, JsonObject> workouts = new HashMap<>();
    /** healthbird analytics: every event posted. */
    final List<JsonObject> events = new ArrayList<>();

    Modules(Server s) {
        this.s = s;
    }

    private void on(String method, String path, Handler h) {
        s.routes.put(method + " " + path, r -> {
            synchronized (this) {
                return h.handle(r);
            }
        });
    }

    void register() {
        registerNutrition();
        registerTraining();
        on("POST", "/analytics/analytics", r -> {
            JsonObject e = body(r);
            if (e.get("eventName") == null || e.get("app_user_id") == null) {
                throw new Fail(400, "eventName and app_user_id are required");
            }
            events.add(e);
            return ok(obj("stored", events.size()));
        });
        on("GET", "/analytics/analytics", r -> {
            JsonArray a = new JsonArray();
            for (JsonObject e : events) {
                if (r.p("app_user_id").equals(text(e, "app_user_id", ""))) {
                    a.add(e);
                }
            }
            return ok(a);
        });
    }

    private static JsonObject body(Req r) {
        if (r.json != null) {
            return r.json;
        }
        String text = new String(r.body, java.nio.charset.StandardCharsets.UTF_8).trim();
        return text.startsWith("{") ? JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
    }

    private static long lng(JsonObject o, String k, long dflt) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? dflt : e.getAsLong();
    }

    private static String text(JsonObject o, String k, String dflt) {
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() ? dflt : e.getAsString();
    }

    private static JsonArray ids(JsonObject o, String k) {
        JsonElement e = o.get(k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static boolean has(JsonArray a, long id) {
        for (JsonElement e : a) {
            if (e.getAsLong() == id) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray options(String... names) {
        JsonArray a = new JsonArray();
        for (int i = 0; i < names.length; i++) {
            a.add(obj("Id", i + 1, "Name", names[i]));
        }
        return a;
    }

    // ====================================================================================
    // Nutrition
    // ====================================================================================

    /** The nutrition SDK user behind the JWT cookie of a request. */
    private String nutritionClient(Req r) {
        String cookie = r.header("Cookie");
        int i = cookie.indexOf("JWTTOKEN=");
        String token = i < 0 ? "" : cookie.substring(i + 9).split(";")[0].trim();
        String user = nutritionTokens.get(token);
        if (user == null) {
            throw new Fail(401, "invalid session");
        }
        return user;
    }

    private void registerNutrition() {
        on("POST", "/api/auth/login", r -> {
            JsonObject b = body(r);
            String user = text(b, "Username", "");
            if (user.isEmpty() || text(b, "Password", "").isEmpty()) {
                throw new Fail(401, "user and password are required");
            }
            Long clientId = clients.computeIfAbsent(user, u -> (long) clients.size() + 1);
            String token = Server.randomHex(24);
            nutritionTokens.put(token, user);
            JsonArray answer = new JsonArray();
            answer.add(obj("ClientId", clientId, "ClientAlias", user));
            Server.Res res = ok(answer);
            res.headers.put("TokenJwt", token);
            return res;
        });
        Handler saveProfile = r -> {
            nutritionClient(r);
            JsonObject b = body(r);
            String userId = text(b, "UserId", "");
            if (userId.isEmpty()) {
                throw new Fail(400, "UserId is required");
            }
            JsonObject stored = nutritionProfiles.computeIfAbsent(userId, u -> obj("Id", u));
            for (Map.Entry<String, JsonElement> f : b.entrySet()) {
                stored.add(f.getKey(), f.getValue());
            }
            stored.addProperty("Id", userId);
            stored.addProperty("ChangedAt", Server.now());
            menus.put(userId, weeklyMenu(stored));
            return ok(obj("Id", userId));
        };
        on("POST", "/api/user", saveProfile);
        on("PATCH", "/api/user", saveProfile);
        on("POST", "/api/v1.0/users", saveProfile);
        on("GET", "/api/user", r -> {
            nutritionClient(r);
            JsonArray a = new JsonArray();
            JsonObject p = nutritionProfiles.get(r.p("UserId"));
            if (p != null) {
                a.add(profileAnswer(p));
            }
            return ok(a);
        });
        on("GET", "/api/physical-intensity", r -> ok(options("Very light", "Light", "Moderate", "Intense", "Very intense")));
        on("GET", "/api/country", r -> ok(options("Spain", "Portugal", "Colombia", "United Kingdom")));
        on("GET", "/api/desired-balance", r -> ok(options("Lose weight", "Healthy life", "Gain muscle")));
        on("GET", "/api/distribution-by-intake", r -> ok(options("Three intakes", "Five intakes")));
        on("GET", "/api/dish-order", r -> ok(options("Starter", "Main course", "Dessert")));
        on("GET", "/api/intermittent-fasting", r -> ok(options("12/12", "14/10", "16/8")));
        on("GET", "/api/excluded-aliment", r -> ok(options("Soups", "Meat", "Fish", "Legumes", "Fruit", "Salads",
                "Vegetables", "Milk", "Eggs", "Sweets", "Nuts", "Rice", "Pasta", "Shellfish")));
        on("GET", "/api/preference", r -> {
            String[] names = {"Vegetarian", "Vegan", "Gluten free", "Lactose free", "Low FODMAP", "Eggs", "Animal milk",
                    "Fish", "Shellfish", "Nuts", "Peanut", "Soy", "Walnuts", "Wheat", "Kiwi", "Strawberry", "Stone fruit"};
            JsonArray a = new JsonArray();
            for (int i = 0; i < names.length; i++) {
                a.add(obj("Id", i + 1, "Name", names[i], "Type", i < 2 ? "Principles" : i < 5 ? "Intollerance" : "Allergen"));
            }
            return ok(a);
        });
        on("GET", "/api/menu", r -> {
            nutritionClient(r);
            JsonArray menu = menus.get(r.p("UserId"));
            if (menu == null) {
                throw new Fail(404, "no menu: the member has no nutrition profile");
            }
            return ok(menu);
        });
        on("PATCH", "/api/menu/dish/replace", r -> {
            nutritionClient(r);
            JsonObject b = body(r);
            String userId = text(b, "UserId", "");
            JsonArray menu = menus.get(userId);
            if (menu == null) {
                throw new Fail(404, "no menu");
            }
            replaceDish(menu.get(0).getAsJsonObject(), nutritionProfiles.get(userId), (int) lng(b, "DayNum", 1),
                    lng(b, "IntakeId", 0), lng(b, "DishOrderId", 0));
            return ok(menu);
        });
        on("GET", "/api/favorite", r -> {
            nutritionClient(r);
            String userId = r.p("UserId");
            JsonArray dishes = new JsonArray();
            favorites.getOrDefault(userId, Map.of()).values().forEach(dishes::add);
            JsonArray a = new JsonArray();
            a.add(obj("UserId", userId, "Dishes", dishes));
            return ok(a);
        });
        on("POST", "/api/favorite", r -> {
            nutritionClient(r);
            JsonObject b = body(r);
            JsonObject dish = b.getAsJsonObject("Dish");
            if (dish == null || dish.get("DishId") == null) {
                throw new Fail(400, "a dish is required");
            }
            favorites.computeIfAbsent(text(b, "UserId", ""), u -> new LinkedHashMap<>()).put(dish.get("DishId").getAsLong(), dish);
            return ok(obj("DishId", dish.get("DishId")));
        });
        on("DELETE", "/api/favorite", r -> {
            nutritionClient(r);
            Map<Long, JsonObject> of = favorites.get(r.p("UserId"));
            if (of == null || of.remove(Long.parseLong(r.p("DishId"))) == null) {
                throw new Fail(404, "not a favourite");
            }
            return ok(obj("DishId", Long.parseLong(r.p("DishId"))));
        });
        on("POST", "/api/favorite/toggle", r -> {
            nutritionClient(r);
            JsonObject b = body(r);
            String user = String.valueOf(lng(b, "SettingId", 0));
            long meal = lng(b, "MealId", 0);
            Map<Long, JsonObject> of = favorites.computeIfAbsent(user, u -> new LinkedHashMap<>());
            JsonObject dish = findDish(meal);
            if (of.remove(meal) == null && dish != null) {
                of.put(meal, dish);
            }
            return ok(obj("MealId", meal, "favorite", of.containsKey(meal)));
        });
    }

    /** The stored profile in the server's answer form (NutritionProfileDto). */
    private static JsonObject profileAnswer(JsonObject p) {
        JsonObject a = new JsonObject();
        a.add("Id", p.get("Id"));
        a.addProperty("UserId", text(p, "MemberId", text(p, "UserId", "")));
        a.addProperty("ClientId", lng(p, "ClientId", 0));
        a.addProperty("UserName", text(p, "UserName", ""));
        a.addProperty("KcalForDay", kcal(p));
        a.addProperty("TargetWeight", lng(p, "TargetWeight", lng(p, "IdealWeight", 0)));
        a.add("TrainingId", p.get("TrainingId"));
        a.addProperty("DietId", lng(p, "DietId", 0));
        a.addProperty("Gender", text(p, "Gender", "Male"));
        a.add("DateOfBirth", p.get("DateOfBirth"));
        a.addProperty("Height", lng(p, "Height", 0));
        a.addProperty("Weight", lng(p, "Weight", 0));
        a.addProperty("Difficulty", lng(p, "Difficulty", 1));
        a.addProperty("PhysicalIntensityId", lng(p, "PhysicalIntensityId", 3));
        a.addProperty("DesiredBalanceId", lng(p, "DesiredBalanceId", 3));
        a.add("PreferenceIds", ids(p, "PreferenceIds"));
        a.addProperty("DistributionByIntakeId", lng(p, "DistributionByIntakeId", lng(p, "DistributionByIntake", 0)));
        a.add("SelectedIntakes", ids(p, "SelectedIntakes"));
        a.add("CountriesIds", ids(p, "CountriesIds"));
        a.add("ExcludedAlimentIds", ids(p, "ExcludedAlimentIds"));
        long fasting = lng(p, "IntermittentFasting", 0);
        a.addProperty("IntermittentFasting", fasting == 1 ? "12/12" : fasting == 2 ? "14/10" : fasting == 3 ? "16/8" : null);
        a.addProperty("ChangedAt", String.valueOf(lng(p, "ChangedAt", 0)));
        return a;
    }

    /** The day's calories: what the SDK computed, else the DailyKcal it sends by default. */
    private static long kcal(JsonObject p) {
        long k = lng(p, "KcalForDay", 0);
        return k > 0 ? k : lng(p, "DailyKcal", 2000);
    }

    // The dishes the menus are made of: order (1 starter, 2 main, 3 dessert), calories, macros,
    // difficulty, the excluded-aliment ids they contain, whether they suit vegetarians/vegans, ingredients and recipe.
    private static final Object[][] DISHES = {
            {1L, "Vegetable soup", 1, 180, 20, 5, 6, 1, new long[]{1, 7}, 2,
                    "Carrot, leek, courgette, potato, celery, olive oil, salt",
                    "Chop the vegetables, simmer them in 1 l of water for 25 min, add the oil and salt and serve hot."},
            {2L, "Lentil salad", 1, 260, 30, 14, 8, 1, new long[]{4, 6}, 2,
                    "Cooked lentils, tomato, red pepper, onion, lettuce, olive oil, vinegar",
                    "Rinse the lentils, mix them with the diced vegetables on the lettuce and dress with oil and vinegar."},
            {3L, "Gazpacho", 1, 150, 16, 3, 7, 1, new long[]{1, 7}, 2,
                    "Ripe tomatoes, cucumber, green pepper, garlic, olive oil, vinegar, salt",
                    "Blend the vegetables with the garlic, oil, vinegar and salt, strain and chill for an hour."},
            {4L, "Pasta with tomato", 1, 320, 55, 10, 6, 1, new long[]{13}, 2,
                    "Wholemeal pasta, crushed tomato, onion, garlic, olive oil, basil",
                    "Boil the pasta 10 min; fry the onion and garlic, add the tomato for 10 min, stir in the pasta and basil."},
            {5L, "Rice with vegetables", 1, 300, 52, 7, 6, 2, new long[]{12, 7}, 2,
                    "Brown rice, carrot, peas, red pepper, onion, olive oil, salt",
                    "Fry the diced vegetables in the oil for 5 min, add the rice and twice its volume of water, simmer 30 min."},
            {6L, "Grilled chicken", 2, 420, 5, 45, 18, 1, new long[]{2}, 0,
                    "Chicken breast, lemon, garlic, olive oil, salt, green salad",
                    "Rub the chicken with garlic, lemon, oil and salt, grill it 6 min a side and serve with the salad."},
            {7L, "Baked hake", 2, 380, 4, 40, 16, 2, new long[]{3}, 0,
                    "Hake fillet, potato, onion, olive oil, parsley, salt",
                    "Bake the sliced potato and onion with oil for 20 min at 200 degrees, lay the hake on top, bake 12 min more."},
            {8L, "Chickpea stew", 2, 450, 55, 20, 14, 2, new long[]{4}, 2,
                    "Cooked chickpeas, spinach, onion, garlic, paprika, olive oil",
                    "Fry the onion and garlic, add paprika, the chickpeas and a glass of water, simmer 15 min, stir in the spinach."},
            {9L, "Spinach omelette", 2, 360, 4, 24, 26, 1, new long[]{9, 7}, 1,
                    "Eggs, spinach, onion, olive oil, salt",
                    "Soften the onion and spinach in the oil, pour in the beaten eggs with salt and cook 3 min a side."},
            {10L, "Tofu stir-fry", 2, 400, 30, 26, 18, 2, new long[]{7}, 2,
                    "Firm tofu, broccoli, carrot, red pepper, soy sauce, ginger, olive oil",
                    "Brown the diced tofu in the oil, add the sliced vegetables and ginger for 5 min, finish with the soy sauce."},
            {11L, "Prawns with garlic", 2, 350, 3, 38, 18, 3, new long[]{14}, 0,
                    "Prawns, garlic, chilli, olive oil, parsley, salt",
                    "Warm the sliced garlic and chilli in the oil, add the prawns for 3 min, salt and top with parsley."},
            {12L, "Fresh fruit", 3, 90, 22, 1, 0, 1, new long[]{5}, 2,
                    "Seasonal fruit: orange, apple, kiwi",
                    "Wash, peel and cut the fruit into pieces."},
            {13L, "Natural yoghurt", 3, 110, 8, 6, 5, 1, new long[]{8}, 1,
                    "Natural yoghurt, no added sugar",
                    "Serve cold."},
            {14L, "Walnuts", 3, 190, 4, 4, 18, 1, new long[]{11}, 2,
                    "Walnuts, 30 g",
                    "Shell the walnuts and serve."},
            {15L, "Baked apple", 3, 130, 30, 1, 0, 2, new long[]{5, 10}, 2,
                    "Apple, cinnamon, a teaspoon of brown sugar",
                    "Core the apple, fill it with the sugar and cinnamon and bake it for 30 min at 180 degrees."},
            {16L, "Oat porridge with fruit", 0, 350, 58, 11, 7, 1, new long[]{5}, 2,
                    "Rolled oats, oat drink, banana, berries, cinnamon",
                    "Simmer the oats in the oat drink with the cinnamon for 5 min, top with the sliced banana and berries."},
            {17L, "Wholemeal toast with tomato", 0, 280, 44, 9, 7, 1, new long[]{}, 2,
                    "Wholemeal bread, ripe tomato, olive oil, salt",
                    "Toast the bread, grate the tomato over it, add a drizzle of oil and a pinch of salt."},
            {18L, "Yoghurt with nuts", 0, 300, 16, 14, 20, 1, new long[]{8, 11}, 1,
                    "Natural yoghurt, walnuts, almonds, cinnamon",
                    "Pour the yoghurt in a bowl and top it with the chopped nuts and cinnamon."},
    };
    private static final String[] INTAKES = {"", "Breakfast", "Mid-morning", "Lunch", "Snack", "Dinner"};
    private static final String[] ORDERS = {"Single dish", "Starter", "Main course", "Dessert"};
    /** The share of the day's calories of each intake (1..5). */
    private static final double[] SHARE = {0, 0.2, 0.1, 0.35, 0.1, 0.25};

    private JsonObject findDish(long id) {
        for (Object[] d : DISHES) {
            if ((long) d[0] == id) {
                return dish(d, 1.0);
            }
        }
        return null;
    }

    private JsonObject dish(Object[] d, double scale) {
        JsonArray images = new JsonArray();
        images.add(s.base + "/training/images/dish-" + d[0] + ".png");
        return obj("DishId", d[0], "DishName", d[1], "DishOrderId", d[2], "DishOrderName", ORDERS[(int) d[2]],
                "Kcal", Math.round((int) d[3] * scale), "Carbs", Math.round((int) d[4] * scale),
                "Proteins", Math.round((int) d[5] * scale), "Fats", Math.round((int) d[6] * scale), "Difficulty", d[7],
                "Ingredients", d[10], "Recipe", d[11], "BinaryUrl", images, "DishOrderNames", orderNames(d),
                "BinaryName", new JsonArray(), "Preferences", new JsonArray());
    }

    private static JsonArray orderNames(Object[] d) {
        JsonArray a = new JsonArray();
        a.add(ORDERS[(int) d[2]]);
        return a;
    }

    /** Whether a dish may be served to this member: difficulty, excluded aliments, vegetarian/vegan. */
    private static boolean allowed(Object[] d, JsonObject p) {
        if ((int) d[7] > Math.max(1, lng(p, "Difficulty", 3))) {
            return false;
        }
        JsonArray excluded = ids(p, "ExcludedAlimentIds");
        for (long a : (long[]) d[8]) {
            if (has(excluded, a)) {
                return false;
            }
        }
        JsonArray prefs = ids(p, "PreferenceIds");
        int suits = (int) d[9];
        return !(has(prefs, 2) && suits < 2) && !(has(prefs, 1) && suits < 1);
    }

    /** The candidates for an order of an intake (breakfast and snacks take single dishes). */
    private static List<Object[]> candidates(JsonObject p, long intake, long order) {
        long wanted = intake == 1 || intake == 2 || intake == 4 ? 0 : order;
        List<Object[]> out = new ArrayList<>();
        for (Object[] d : DISHES) {
            if ((int) d[2] == wanted && allowed(d, p)) {
                out.add(d);
            }
        }
        return out;
    }

    /** The selected intakes of the profile: intake id → dish orders. */
    private static Map<Long, List<Long>> selectedIntakes(JsonObject p) {
        Map<Long, List<Long>> out = new LinkedHashMap<>();
        for (JsonElement e : ids(p, "SelectedIntakes")) {
            JsonObject si = e.getAsJsonObject();
            List<Long> orders = new ArrayList<>();
            for (JsonElement o : ids(si, "Dishes")) {
                orders.add(o.getAsLong());
            }
            out.put(lng(si, "Intake", 0), orders);
        }
        if (out.isEmpty()) {
            for (long i = 1; i <= 5; i++) {
                out.put(i, i == 3 || i == 5 ? List.of(1L, 2L) : List.of(1L));
            }
        }
        return out;
    }

    /** A week of menus from the stored settings: each intake's dishes rotate through the candidates. */
    private JsonArray weeklyMenu(JsonObject p) {
        Map<Long, List<Long>> intakes = selectedIntakes(p);
        double share = 0;
        for (long intake : intakes.keySet()) {
            share += SHARE[(int) intake];
        }
        long dayKcal = kcal(p);
        JsonArray days = new JsonArray();
        for (int day = 1; day <= 7; day++) {
            JsonArray dayIntakes = new JsonArray();
            for (Map.Entry<Long, List<Long>> in : intakes.entrySet()) {
                dayIntakes.add(intake(p, day, in.getKey(), in.getValue(), dayKcal * SHARE[in.getKey().intValue()] / share));
            }
            days.add(obj("DayNum", day, "Intakes", dayIntakes));
        }
        JsonArray menu = new JsonArray();
        menu.add(obj("Processed", true, "ViableKcal", true, "KcalMedia", dayKcal, "Days", days));
        return menu;
    }

    private JsonObject intake(JsonObject p, int day, long intake, List<Long> orders, double kcal) {
        List<Object[]> chosen = new ArrayList<>();
        int base = 0;
        for (long order : orders) {
            List<Object[]> c = candidates(p, intake, order);
            if (!c.isEmpty()) {
                chosen.add(c.get((day + (int) intake + base++) % c.size()));
            }
        }
        return intakeOf(intake, chosen, kcal);
    }

    private JsonObject intakeOf(long intake, List<Object[]> chosen, double kcal) {
        int sum = 0;
        for (Object[] d : chosen) {
            sum += (int) d[3];
        }
        JsonArray dishes = new JsonArray();
        for (Object[] d : chosen) {
            dishes.add(dish(d, sum == 0 ? 1 : kcal / sum));
        }
        return obj("IntakeId", intake, "IntakeName", INTAKES[(int) intake], "Dishes", dishes, "Kcal", Math.round(kcal));
    }

    /** Replaces the dish of an order in one intake of one day with the next allowed candidate. */
    private void replaceDish(JsonObject menu, JsonObject p, int dayNum, long intakeId, long orderId) {
        for (JsonElement d : menu.getAsJsonArray("Days")) {
            JsonObject day = d.getAsJsonObject();
            if (day.get("DayNum").getAsInt() != dayNum) {
                continue;
            }
            JsonArray intakes = day.getAsJsonArray("Intakes");
            for (int i = 0; i < intakes.size(); i++) {
                JsonObject in = intakes.get(i).getAsJsonObject();
                if (lng(in, "IntakeId", -1) != intakeId) {
                    continue;
                }
                List<Object[]> chosen = new ArrayList<>();
                for (JsonElement e : in.getAsJsonArray("Dishes")) {
                    JsonObject dish = e.getAsJsonObject();
                    Object[] current = null;
                    for (Object[] c : DISHES) {
                        if ((long) c[0] == dish.get("DishId").getAsLong()) {
                            current = c;
                        }
                    }
                    if (current != null && lng(dish, "DishOrderId", -1) == orderId) {
                        List<Object[]> c = candidates(p, intakeId, orderId);
                        int at = c.indexOf(current);
                        current = c.isEmpty() ? current : c.get((at + 1) % c.size());
                    }
                    if (current != null) {
                        chosen.add(current);
                    }
                }
                intakes.set(i, intakeOf(intakeId, chosen, lng(in, "Kcal", 0)));
            }
        }
    }

    // ====================================================================================
    // Training
    // ====================================================================================

    private String bearer(Req r, Map<String, String> tokens) {
        String auth = r.header("Authorization");
        // A token sent without the "Bearer " scheme is accepted too. RFC 6750 sends it in the
        // Authorization header only with that scheme.
        String token = auth.startsWith("Bearer ") ? auth.substring(7).trim() : auth.trim();
        String who = tokens.get(token);
        if (who == null) {
            throw new Fail(401, "invalid token");
        }
        return who;
    }

    private String member(Req r) {
        return bearer(r, memberTokens);
    }

    private static final String[][] CLASSES = {{"1", "Yoga"}, {"2", "Pilates"}, {"3", "Functional training"},
            {"4", "Cycling"}, {"5", "Stretching"}, {"6", "Dance"}};
    private static final String[][] MATERIALS = {{"1", "Dumbbells", "1"}, {"2", "Elastic band", "1"}, {"3", "Mat", "1"},
            {"4", "Kettlebell", "0"}, {"5", "Exercise bike", "0"}, {"6", "Treadmill", "0"}};
    /** The goals: id, name, sport, pace. */
    private static final Object[][] GOALS = {{2L, "Lose weight", false, false}, {5L, "Healthy back", false, false},
            {15L, "Gain muscle", false, false}, {19L, "Total body", false, false}, {43L, "Marathon", true, true}};
    private static final String[][] WEARABLES = {{"garmin", "Garmin"}, {"fitbit", "Fitbit"}, {"polar", "Polar"},
            {"googlefit", "Google Fit"}};

    private void registerTraining() {
        // This token endpoint is served only on GET, and it reads the credentials from the query.
        // RFC 6749 asks for token requests by POST.
        on("GET", "/training/oauth/v2/token", r -> {
            String client = r.p("client_id");
            // Any non-empty client_id and client_secret pass, with no check of the pair, where an
            // OAuth 2 server authenticates the client. A wrong grant_type is refused here with 401
            // "invalid client". RFC 6749 answers it with 400 unsupported_grant_type and keeps 401
            // for invalid_client.
            if (client.isEmpty() || r.p("client_secret").isEmpty() || !"client_credentials".equals(r.p("grant_type"))) {
                throw new Fail(401, "invalid client");
            }
            String token = Server.randomHex(24);
            appTokens.put(token, client);
            return ok(obj("access_token", token, "token_type", "bearer"));
        });
        on("POST", "/training/api/v2.0/sdk/auth", r -> {
            bearer(r, appTokens);
            String memberId = text(body(r), "memberId", "");
            if (memberId.isEmpty()) {
                throw new Fail(400, "memberId is required");
            }
            String token = Server.randomHex(24);
            memberTokens.put(token, memberId);
            return ok(obj("access_token", token));
        });
        on("GET", "/training/api/v1.2/profiles", r -> {
            JsonObject p = trainingProfiles.get(member(r));
            if (p == null) {
                // No profile yet: an empty answer, which the SDK takes as a failed load.
                return new Server.Res(404, null, new byte[0]);
            }
            return ok(obj("profile", profileOf(p)));
        });
        on("POST", "/training/api/v1.2/profiles", r -> {
            String m = member(r);
            JsonObject p = body(r);
            trainingProfiles.put(m, p);
            plans.remove(m);
            return ok(new JsonObject());
        });
        Handler classes = r -> {
            member(r);
            JsonArray a = new JsonArray();
            for (String[] c : CLASSES) {
                a.add(obj("id", Long.parseLong(c[0]), "name", c[1]));
            }
            return ok(a);
        };
        on("GET", "/training/api/v2.0/wp/classes", classes);
        on("GET", "/training/api/v2.0/{language}/materials", r -> {
            member(r);
            return ok(obj("materials", materials()));
        });
        on("GET", "/training/api/v2.0/{language}/goals", r -> {
            member(r);
            JsonArray a = new JsonArray();
            for (Object[] g : GOALS) {
                a.add(obj("id", g[0], "name", g[1], "sport", g[2], "pace", g[3]));
            }
            return ok(a);
        });
        on("GET", "/training/api/v1.3/{language}/pathologies", r -> {
            member(r);
            JsonArray a = new JsonArray();
            String[] names = {"", "Hypertension", "Osteoporosis", "Diabetes", "Obesity", "High cholesterol"};
            for (int i = 1; i < names.length; i++) {
                a.add(obj("id", i, "nombre", names[i], "slug", names[i].toLowerCase(Locale.ROOT).replace(' ', '-'),
                        "orden", i, "restringida", false));
            }
            return ok(obj("pathologies", a));
        });
        on("GET", "/training/api/v2.0/{language}/wp/workout-plan", r -> {
            String m = member(r);
            JsonArray a = new JsonArray();
            plan(m).values().forEach(a::add);
            return ok(a);
        });
        on("POST", "/training/api/v2.0/{language}/wp/workout-plan", r -> {
            String m = member(r);
            JsonObject b = body(r);
            String date = text(b, "date", "");
            JsonObject day = plan(m).get(date);
            if (day == null) {
                throw new Fail(404, "no such day in this week's plan: " + date);
            }
            long category = lng(b, "categoryId", 0);
            for (String[] c : CLASSES) {
                if (Long.parseLong(c[0]) == category) {
                    day.addProperty("type", "class");
                    day.addProperty("class", c[1]);
                    day.addProperty("description", c[1] + " class");
                }
            }
            return ok(new JsonObject());
        });
        on("POST", "/training/api/v2.0/{language}/workouts", r -> ok(workout(member(r), body(r))));
        on("GET", "/training/api/v2.0/{language}/sport-workouts", r -> ok(sportWorkouts(member(r), r.segments.get(0))));
        on("GET", "/training/api/v2.0/{language}/sport-workouts/{workoutId}/workout", r -> {
            String m = member(r);
            JsonObject day = sportDay(m, Integer.parseInt(r.segments.get(1)));
            return ok(workout(m, obj("length", day.get("duration"), "premise", lng(trainingProfiles.get(m), "trainigPlace", 1))));
        });
        on("POST", "/training/api/v2.0/{language}/sport-workouts/{workoutId}", r -> {
            String m = member(r);
            int id = Integer.parseInt(r.segments.get(1));
            JsonObject day = sportDay(m, id);
            finishedSportWorkouts.computeIfAbsent(m, k -> new ArrayList<>()).add(id);
            session(m, "workouts", day.get("duration").getAsInt(), day.get("calories").getAsInt(), 0, 0);
            return ok(obj("id", id, "finished", true));
        });
        on("GET", "/training/api/v2.0/wp/class", r -> {
            String m = member(r);
            JsonObject day = plan(m).get(r.p("date"));
            if (day == null || !"class".equals(text(day, "type", ""))) {
                throw new Fail(404, "no class on " + r.p("date"));
            }
            return ok(obj("video", "class-" + day.get("id").getAsLong()));
        });
        on("POST", "/training/api/v2.0/wexer-class-video", r -> {
            member(r);
            String id = text(body(r), "videoId", "");
            if (id.isEmpty()) {
                throw new Fail(400, "videoId is required");
            }
            return ok(obj("file", s.base + "/training/videos/" + id + ".mp4"));
        });
        on("POST", "/training/api/v2.0/wexer-class-video/finish", r -> {
            String m = bearer(r, memberTokens);
            session(m, "activity", 40, 300, 0, 0);
            return ok(obj("id", sessions.get(m).size()));
        });
        on("GET", "/training/images/{name}", r -> Server.bytes("image/png", PNG));
        on("GET", "/training/api/v2.0/stats", r -> ok(stats(member(r), r.p("filter"), r.p("type"))));
        on("GET", "/training/api/v2.0/connections", r -> {
            String m = member(r);
            Map<String, Boolean> linked = links.computeIfAbsent(m, k -> new LinkedHashMap<>());
            JsonArray a = new JsonArray();
            for (String[] w : WEARABLES) {
                a.add(obj("slug", w[0], "displayName", w[1], "image", "", "connected", linked.getOrDefault(w[0], false)));
            }
            return ok(a);
        });
        on("DELETE", "/training/api/v2.0/connections", r -> {
            String m = member(r);
            Boolean was = links.computeIfAbsent(m, k -> new LinkedHashMap<>()).put(r.p("connection_slug"), false);
            if (was == null || !was) {
                throw new Fail(404, "not linked: " + r.p("connection_slug"));
            }
            return ok(new JsonObject());
        });
        on("POST", "/training/api/v2.0/{language}/workouts/{id}/ratings", r -> {
            String m = member(r);
            JsonObject b = body(r);
            long energy = lng(b, "energy", 0);
            int minutes = 30 + (int) energy * 5;
            JsonObject done = session(m, "workouts", minutes, minutes * 8, 0, 0);
            return ok(obj("calories", done.get("cal"), "duration", minutes));
        });
        on("POST", "/training/api/v2.0/{language}/workouts/exercise", r -> {
            String m = member(r);
            JsonObject b = body(r);
            int detail = (int) lng(b, "detailId", 0);
            JsonObject workout = workouts.get(m);
            if (workout == null || workout.get("id").getAsLong() != lng(b, "workoutId", -1)) {
                throw new Fail(404, "no such workout: " + lng(b, "workoutId", -1));
            }
            // The exercise is one of the workout's or of its circuit's; the alternative is the first of its alternatives
            // that the workout does not hold (a circuit's exercise has none listed: the first of the workout's place).
            // It takes the exercise's place in the stored workout.
            List<JsonArray> lists = new ArrayList<>();
            lists.add(workout.getAsJsonArray("exercises"));
            List<String> held = new ArrayList<>();
            for (JsonElement e : workout.getAsJsonArray("exercises")) {
                lists.add(e.getAsJsonObject().getAsJsonArray("circuit"));
            }
            for (JsonArray list : lists) {
                list.forEach(e -> held.add(text(e.getAsJsonObject(), "name", "")));
            }
            String[] names = workoutPlaces.get(m);
            for (JsonArray list : lists) {
                for (int i = 0; i < list.size(); i++) {
                    JsonObject old = list.get(i).getAsJsonObject();
                    if (lng(old, "detailId", 0) != detail) {
                        continue;
                    }
                    JsonArray left = new JsonArray();
                    for (JsonElement a : old.getAsJsonArray("alternatives")) {
                        if (!held.contains(text(a.getAsJsonObject(), "name", ""))) {
                            left.add(a);
                        }
                    }
                    if (left.size() == 0) {
                        left = alternatives(names, held);
                    }
                    if (left.size() == 0) {
                        throw new Fail(404, "no alternative left");
                    }
                    String name = text(left.get(0).getAsJsonObject(), "name", "");
                    held.remove(text(old, "name", ""));
                    held.add(name);
                    JsonObject chosen = exercise(name, detail, lng(old, "duration", 0), lng(old, "series", 0),
                            list == lists.get(0) ? alternatives(names, held) : new JsonArray());
                    list.set(i, chosen);
                    return ok(legacy(chosen));
                }
            }
            throw new Fail(404, "no exercise " + detail + " in the workout");
        });
    }

    /** The picture of a plan day or a dish: one grey pixel. */
    private static final byte[] PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGO4e/cuAAUyApjDDfqPAAAAAElFTkSuQmCC");

    private static JsonArray materials() {
        JsonArray a = new JsonArray();
        for (String[] mat : MATERIALS) {
            a.add(obj("id", Long.parseLong(mat[0]), "name", mat[1], "principal", "1".equals(mat[2])));
        }
        return a;
    }

    /** The stored TrainingProfile in the server's profile form. */
    private static JsonObject profileOf(JsonObject p) {
        return obj("altura", lng(p, "height", 0), "peso", lng(p, "weight", 0), "lugar_entrenamiento", lng(p, "trainigPlace", 1),
                "duracion_sesion", lng(p, "workoutDuration", 45), "fc_reposo", lng(p, "restingHeartRate", 60),
                "sexo", text(p, "sex", "H"), "nivel", lng(p, "nivel", 1), "dificultad_ejercicios", lng(p, "exerciseLevel", 1),
                "objetivo", lng(p, "goal", 1), "matherials", text(p, "matherials", ""), "clases", ids(p, "clases"),
                "dias", text(p, "trainingDays", ""), "pathologies", text(p, "pathologies", ""),
                "goalDay", p.get("goalDay"), "goalPace", lng(p, "goalPace", 0), "experiencia", lng(p, "experience", 1),
                "fecha_nacimiento", text(p, "birthdate", ""));
    }

    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);

    /** This week's plan (Monday to Sunday, by date) from the profile's training days, place and session length. */
    private Map<String, JsonObject> plan(String m) {
        JsonObject p = trainingProfiles.get(m);
        if (p == null) {
            throw new Fail(404, "no profile");
        }
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        String monday = DAY.format(c.getTime());
        Map<String, JsonObject> plan = plans.get(m);
        if (plan != null && plan.containsKey(monday)) {
            return plan;
        }
        plan = new LinkedHashMap<>();
        String days = text(p, "trainingDays", "");
        long minutes = lng(p, "workoutDuration", 45);
        JsonArray classes = ids(p, "clases");
        Object[] goal = goal(p);
        for (int i = 1; i <= 7; i++) {
            String date = DAY.format(c.getTime());
            boolean trains = days.isEmpty() ? i % 2 == 1 : ("," + days + ",").contains("," + i + ",");
            JsonObject day;
            if (!trains) {
                day = obj("type", "rest", "description", "Rest day");
            } else if (goal != null && (Boolean) goal[2]) {
                long pace = lng(p, "goalPace", 0);
                day = obj("type", "sport", "workoutType", goal[1] + " training", "description",
                        pace > 0 ? String.format(Locale.ENGLISH, "Run at %d' %02d\" a km", pace / 60, pace % 60) : "Run");
            } else if (classes.size() > 0 && i % 3 == 0) {
                long cls = classes.get(i % classes.size()).getAsLong();
                String name = CLASSES[(int) Math.floorMod(cls - 1, (long) CLASSES.length)][1];
                day = obj("type", "class", "class", name, "description", name + " class");
            } else {
                day = obj("type", "virtual", "workoutType", lng(p, "trainigPlace", 1) == 2 ? "Outdoor workout" : "Home workout",
                        "description", "Strength and cardio session");
            }
            day.addProperty("id", Server.now() % 100000 * 10 + i);
            day.addProperty("date", date);
            day.addProperty("calories", String.valueOf(trains ? minutes * 8 : 0));
            day.addProperty("duration", String.valueOf(trains ? minutes : 0));
            day.addProperty("image", s.base + "/training/images/" + day.get("type").getAsString() + ".png");
            plan.put(date, day);
            c.add(Calendar.DAY_OF_YEAR, 1);
        }
        plans.put(m, plan);
        return plan;
    }

    /** training: the exercises of the place of each member's last workout, that its alternatives come from. */
    private final Map<String, String[]> workoutPlaces = new HashMap<>();

    /**
     * A virtual workout for the request: its length, energy and place decide the exercises; the last one is a
     * circuit of the place's exercises that follow them.
     */
    private JsonObject workout(String m, JsonObject req) {
        long length = Math.max(10, lng(req, "length", 30));
        long energy = lng(req, "energy", 3);
        String[] names = lng(req, "premise", 1) == 2 ? EXERCISES_OUTDOOR : EXERCISES_HOME;
        int circuit = 2 + (int) Math.min(3, energy) / 2;
        int count = (int) Math.min(names.length - circuit, 2 + energy);
        long series = 2 + energy / 2;
        List<String> held = new ArrayList<>(java.util.Arrays.asList(names).subList(0, count - 1 + circuit));
        JsonArray alternatives = alternatives(names, held);
        JsonArray exercises = new JsonArray();
        for (int i = 0; i < count - 1; i++) {
            exercises.add(exercise(names[i], i + 1, length * 60 / count, series, alternatives));
        }
        JsonObject last = exercise("Circuit", count, length * 60 / count, series, alternatives);
        for (int i = 0; i < circuit; i++) {
            last.getAsJsonArray("circuit").add(exercise(names[count - 1 + i], count + 1 + i, length * 60 / count / circuit,
                    series, new JsonArray()));
        }
        exercises.add(last);
        JsonObject workout = obj("id", Server.now() % 100000, "summary",
                obj("duration", length + "'", "exercises", String.valueOf(count), "stretch", "5'"), "exercises", exercises);
        workouts.put(m, workout);
        workoutPlaces.put(m, names);
        return workout;
    }

    /** One exercise of a workout in its slot (id and detailId): its series, video and alternatives. */
    private JsonObject exercise(String name, int slot, long seconds, long series, JsonArray alternatives) {
        JsonArray instructions = new JsonArray();
        instructions.add(obj("name", "Series", "value", String.valueOf(series), "units", "series", "iconUnicode", ""));
        return obj("id", String.valueOf(slot), "exerciseId", String.valueOf(slot), "detailId", String.valueOf(slot),
                "name", name, "duration", String.valueOf(seconds), "instructions", instructions, "video", video(name),
                "alternatives", alternatives, "circuit", new JsonArray(), "series", series);
    }

    /** The place's exercises that the workout does not hold: name, picture and video. */
    private JsonArray alternatives(String[] names, List<String> held) {
        JsonArray a = new JsonArray();
        for (String name : names) {
            if (!held.contains(name)) {
                a.add(obj("name", name, "img", s.base + "/training/images/" + slug(name) + ".png", "video", video(name)));
            }
        }
        return a;
    }

    /** An exercise's video: the player loads a YouTube link as the video's id. */
    private static JsonObject video(String name) {
        return obj("provider", "youtube", "url", slug(name));
    }

    private static String slug(String name) {
        return name.toLowerCase(Locale.ROOT).replace(' ', '-');
    }

    /** A workout's exercise in the form of the player's Exercise (legacy), as the change-exercise answer gives it. */
    private static JsonObject legacy(JsonObject e) {
        JsonArray instructions = new JsonArray();
        for (JsonElement i : e.getAsJsonArray("instructions")) {
            JsonObject in = i.getAsJsonObject();
            instructions.add(obj("nombre", text(in, "name", ""), "texto", text(in, "name", ""), "valor", text(in, "value", ""),
                    "unidades", text(in, "units", ""), "iconUnicode", text(in, "iconUnicode", "")));
        }
        JsonArray alternatives = new JsonArray();
        for (JsonElement a : e.getAsJsonArray("alternatives")) {
            JsonObject alt = a.getAsJsonObject();
            alternatives.add(obj("nombre", text(alt, "name", ""), "imagen", text(alt, "img", ""), "video", legacyVideo(alt)));
        }
        return obj("id", lng(e, "id", 0), "nombre", text(e, "name", ""), "detailId", lng(e, "detailId", 0),
                "duration", lng(e, "duration", 0), "intruciones", instructions, "video", legacyVideo(e),
                "ejerciciosAlternativos", alternatives);
    }

    private static JsonObject legacyVideo(JsonObject e) {
        JsonObject v = e.getAsJsonObject("video");
        return obj("proveedor", text(v, "provider", ""), "enlace", text(v, "url", ""));
    }

    private static final String[] EXERCISES_HOME = {"Squats", "Push-ups", "Mountain climbers", "Crunches", "Plank",
            "Glute bridge", "Lunges", "Burpees", "Wall sit", "Tricep dips"};
    private static final String[] EXERCISES_OUTDOOR = {"Running", "Lunges", "Jumping jacks", "Burpees", "Plank", "Sprints",
            "High knees", "Step-ups", "Skipping", "Bear crawl"};


    /** The goal of the stored profile (a row of GOALS), or null. */
    private static Object[] goal(JsonObject p) {
        for (Object[] g : GOALS) {
            if ((Long) g[0] == lng(p, "goal", 0)) {
                return g;
            }
        }
        return null;
    }

    /** The sport day of this week's plan with that workout id. */
    private JsonObject sportDay(String m, int id) {
        return plan(m).values().stream().filter(d -> "sport".equals(text(d, "type", ""))
                        && d.get("id").getAsLong() % 1000000 == id).findFirst()
                .orElseThrow(() -> new Fail(404, "no such sport workout in this week's plan: " + id));
    }

    /** The member's sport plan: this week's sport days, their exercise (its workout's link) and the current cycle. */
    private JsonObject sportWorkouts(String m, String language) {
        JsonObject p = trainingProfiles.get(m);
        if (p == null) {
            throw new Fail(404, "no profile");
        }
        List<Integer> finished = finishedSportWorkouts.getOrDefault(m, List.of());
        JsonArray workouts = new JsonArray();
        for (JsonObject day : plan(m).values()) {
            if (!"sport".equals(text(day, "type", ""))) {
                continue;
            }
            int id = (int) (day.get("id").getAsLong() % 1000000);
            JsonArray exercises = new JsonArray();
            JsonArray instructions = new JsonArray();
            instructions.add(day.get("duration").getAsString() + " min");
            exercises.add(obj("id", id, "name", text(day, "description", ""), "instructions", instructions, "workoutUrl",
                    s.base + "/training/api/v2.0/" + language + "/sport-workouts/" + id + "/workout"));
            workouts.add(obj("id", id, "date", day.get("date"), "finished", finished.contains(id), "exercises", exercises));
        }
        Calendar c = Calendar.getInstance();
        String start = DAY.format(c.getTime());
        c.add(Calendar.WEEK_OF_YEAR, 12);
        String end = text(p, "goalDay", DAY.format(c.getTime()));
        JsonArray cycles = new JsonArray();
        cycles.add(obj("id", 1, "name", "Base", "order", 1, "start", start, "end", end));
        Object[] goal = goal(p);
        return obj("summary", obj("goal", goal == null ? "Goal " + lng(p, "goal", 1) : goal[1], "startDate", start, "endDate", end),
                "workouts", workouts, "cycles", cycles);
    }

    /** Records a completed session of the member, dated now. */
    private JsonObject session(String m, String source, int minutes, int cal, int steps, float km) {
        JsonObject done = obj("source", source, "date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date()),
                "cal", cal, "steps", steps, "distance", km, "time", minutes);
        sessions.computeIfAbsent(m, k -> new ArrayList<>()).add(done);
        return done;
    }

    /** The sessions in the filter's range ({"start","end"} dates): totals (type 0) or by source (type 1). */
    private JsonObject stats(String m, String filter, String type) {
        String start = "0000", end = "9999";
        if (filter.startsWith("{")) {
            JsonObject f = JsonParser.parseString(filter).getAsJsonObject();
            start = text(f, "start", start);
            end = text(f, "end", end) + "~";
        }
        Map<String, JsonArray> bySource = new LinkedHashMap<>();
        for (String src : new String[]{"workouts", "wearable", "activity", "equipment"}) {
            bySource.put(src, new JsonArray());
        }
        double cal = 0, steps = 0, km = 0, time = 0;
        for (JsonObject done : sessions.getOrDefault(m, List.of())) {
            String date = done.get("date").getAsString();
            if (date.compareTo(start) < 0 || date.compareTo(end) > 0) {
                continue;
            }
            bySource.get(done.get("source").getAsString()).add(done);
            cal += done.get("cal").getAsDouble();
            steps += done.get("steps").getAsDouble();
            km += done.get("distance").getAsDouble();
            time += done.get("time").getAsDouble();
        }
        if ("1".equals(type)) {
            JsonObject st = new JsonObject();
            bySource.forEach(st::add);
            return obj("stats", st);
        }
        return obj("stats", obj("cal", cal, "steps", steps, "distance", km, "time", time));
    }
}
