package com.zalmelin.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.zalmelin.common.http.retrofit.RetrofitManager;
import com.zalmelin.common.util.UserUtils;
import com.zalmelin.common.util.Utils;
import com.zalmelin.lipstick.api.ApiService;
import com.zalmelin.lipstick.api.LoginApi;
import com.zalmelin.lipstick.api.TagApi;
import com.zalmelin.lipstick.model.Book;
import com.zalmelin.lipstick.model.TData;
import com.zalmelin.lipstick.model.post.BookShelfAddBean;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.HttpException;

@RunWith(RobolectricTestRunner.class)
public class StandInServerTest {

    private final StandInServer server = new StandInServer();

    @Before
    public void setUp() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        RetrofitManager.INSTANCE.setBaseUrl(server.start());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tagBooksPageUntilAnEmptyLastPage() {
        TagApi api = RetrofitManager.INSTANCE.create(TagApi.class);

        TData<List<Book>> first = api.getTagBooks("hot", 1, null, null, 0).blockingFirst();
        TData<List<Book>> second = api.getTagBooks("hot", 1, null, null, 1).blockingFirst();
        TData<List<Book>> end = api.getTagBooks("hot", 1, null, null, 2).blockingFirst();

        assertEquals("灯下的账本", first.getData().get(0).getName());
        assertEquals(2, first.getData().size());
        assertEquals(1, second.getData().size());
        assertTrue(end.getData().isEmpty());
    }

    @Test
    public void smsCodeLogsInOnceAndIsRefusedAfterwards() throws Exception {
        LoginApi api = RetrofitManager.INSTANCE.create(LoginApi.class);
        api.getVerifyCode("13800001111", "reglogin", "86").blockingFirst();
        String code = server.lastSmsCode("13800001111");

        String token = new JSONObject(api.loginPhone("13800001111", code, "86").blockingFirst().string()).getString("token");

        assertFalse(token.isEmpty());
        try {
            api.loginPhone("13800001111", code, "86").blockingFirst();
            fail("a used code logged in again");
        } catch (HttpException e) {
            assertEquals(400, e.code());
            assertEquals("验证码错误或已失效", new JSONObject(e.response().errorBody().string()).getString("message"));
        }
    }

    @Test
    public void bookAddedToShelfIsListedForThatUser() throws Exception {
        LoginApi login = RetrofitManager.INSTANCE.create(LoginApi.class);
        login.getVerifyCode("13800003333", "reglogin", "86").blockingFirst();
        String answer = login.loginPhone("13800003333", server.lastSmsCode("13800003333"), "86").blockingFirst().string();
        UserUtils.getInstance().setToken(new JSONObject(answer).getString("token"));
        String userId = login.getUserInfo().blockingFirst()._id;
        BookShelfAddBean bean = new BookShelfAddBean();
        bean.setBook_id("b4");
        ApiService api = RetrofitManager.INSTANCE.create(ApiService.class);

        api.addToShelf(RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(bean))).blockingFirst();

        assertEquals("长安月下", api.getBookShelfList().blockingFirst().getData().get(0).getName());
        assertEquals(Collections.singletonList("b4"), server.shelf(userId));
    }
}
