// Stand-in for the app's backend: the account calls (login).
package backend;

import java.util.Map;

final class Account {
    private Account() {
    }

    static void register(Backend b) {
        b.api("login", req -> {
            Map<String, Object> user = b.store().find("users", "phoneNum", req.str("phoneNum"));
            if (user == null) {
                return Replies.fail("该手机号未注册");
            }
            if (!Store.text(user.get("password")).equals(req.str("password"))) {
                return Replies.fail("密码错误");
            }
            Map<String, Object> m = Replies.ok("登录成功");
            m.put("userid", Store.text(user.get("id")));
            return m;
        });
    }
}
