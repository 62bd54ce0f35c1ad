package backend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The backend stand-in's in-memory state: accounts, and what each part keeps. */
public final class State {

    /** One account of the stand-in. */
    public static final class Account {
        public String name;
        /** The user name chosen at registration; null for an account that chose none. */
        public String username;
        public String phone;
        public String email;
        /** The profile's birthday as the app sends it (yyyy-MM-dd), or null. */
        public String birthday;
        /** The upgrade to a verified account: null (never asked), "waiting", "verified" or "rejected". */
        public String statusUpgrade;
        public String password;
        public String pin;
        public String token;
        public long balance;
        /** The points the account holds: the sum of its point history, which claims and game rewards change. */
        public long points;
        /** The code others give at registration to name this account as their referrer. */
        public String referralCode;
        /** The ids of the account's roles; the app logs out a user that holds none (the top-up screen). */
        public final List<String> roles = new ArrayList<>();
        /** Not 0 for a cash agent, who pays out the customers' withdrawals (the login's cashout_point). */
        public int cashoutPoint;
    }

    public final List<Account> accounts = new ArrayList<>();
    /** Lists that a part keeps, by name (products, bills, orders, ...). */
    public final Map<String, List<Map<String, Object>>> lists = new HashMap<>();

    public State() {
        Account account = new Account();
        account.name = "Test User";
        account.phone = "081234567890";
        account.email = "user@example.com";
        account.statusUpgrade = "verified";
        account.password = "secret123";
        account.pin = "123456";
        account.balance = 500000;
        account.referralCode = "TESTUSER01";
        account.roles.add("2");
        accounts.add(account);

        // A cash agent, as BalanceEndpoints lists it among the agents near the customer.
        Account agent = new Account();
        agent.name = "Agen Sentosa";
        agent.phone = "081211112222";
        agent.email = "agen@example.com";
        agent.statusUpgrade = "verified";
        agent.password = "secret123";
        agent.pin = "654321";
        agent.balance = 100000;
        agent.referralCode = "AGENSENT01";
        agent.roles.add("2");
        agent.cashoutPoint = 1;
        accounts.add(agent);
    }

    public List<Map<String, Object>> list(String name) {
        return lists.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The account whose token the request carries, or null. */
    public Account byToken(String token) {
        for (Account account : accounts) if (token != null && token.equals(account.token)) return account;
        return null;
    }

    public Account byPhone(String phone) {
        for (Account account : accounts) if (account.phone.equals(phone)) return account;
        return null;
    }
}
