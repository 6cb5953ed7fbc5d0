/*
 * Exercises the SDK from a single activity. onCreate initialises QdSdkManager and wires the
 * buttons; the login button opens the login flow, and after a successful login LoginResultCallback
 * swaps the login button for the payment panel. Payment and account-switch buttons forward to the
 * manager, and the back key asks for confirmation before finishing. The layout and every view id
 * are looked up by name through ResUtil rather than through generated constants.
 */
package cn.obvifen.sdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.obvifen.sdk.common.utils.ResUtil;

public class QdSdkDemo extends Activity implements View.OnClickListener {

	public static final String FLAG_ONE = "1";
	public static final String EMPTY_STRING = "";
	public static final String SIGN_KEY = "YOUR_SIGN_KEY";
	public static final String APP_ID = "YOUR_APP_ID";
	public static final String GAME_ID = "YOUR_GAME_ID";
	public static final String APP_SECRET = "YOUR_APP_SECRET";
	public static final String CHANNEL = "xjqy";
	public static final String PRODUCT_NAME = "仙剑奇缘";

	/**
	 * Package-visible so LoginResultCallback can toggle these views after login.
	 */
	LinearLayout payLayout;
	private EditText propsIdInput;
	private EditText moneyInput;
	Button loginButton;
	private Button payButton;
	private Button payFButton;
	private Button changeAccountButton;
	private Button openMButton;
	private Button bindMButton;
	TextView demoMessage;

	/**
	 * Posts through runOnUiThread so callbacks arriving on any thread can show a toast.
	 */
	public void showToast(String str) {
		runOnUiThread(new ToastRunnable(this, str));
	}

	@Override
	public void finish() {
		super.finish();
	}
	
	@Override
	public void onBackPressed(){
		// Back does not finish directly: only the confirm button finishes, while the cancel button
		// and dismissing the dialog leave the activity open.
		new AlertDialog.Builder(this)
		.setMessage("确定退出？")
		.setOnCancelListener(new QuitCancelListener(this))
		.setPositiveButton("确定",new FinishClickListener(this))
		.setNegativeButton("取消",new CancelClickListener(this)).show();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Ids are resolved by name on every click, so each comparison is a resource lookup.
		if (id == ResUtil.getId(getBaseContext(), "testLoginModuleBtn")) {
			QdSdkManager.getInstance().login(getBaseContext(), new LoginResultCallback(this));
		} else if (id == ResUtil.getId(getBaseContext(), "paymentBtnOne")||id==ResUtil.getId(getBaseContext(), "paymentBtnOneF")) {
			String moneyString = moneyInput.getText().toString();
			String propIdString = propsIdInput.getText().toString();
			if (EMPTY_STRING.equals(propIdString)) {
			}
			// A non-empty amount that is not a valid int stops here with a toast; an empty amount
			// goes on to payment.
			if (EMPTY_STRING.equals(moneyString) ) {
			}else{
				try {
					int moneyNumber = Integer.parseInt(moneyString);
				} catch (NumberFormatException e) {
					showToast("金额格式错误");
					return;
				}
			}
			if (id == ResUtil.getId(getBaseContext(), "paymentBtnOne")) {
				// Sends fixed order values with amount 1, and the outcome arrives in
				// PayResultCallback.
				QdSdkManager.getInstance()
				.pay(this, "helo", "123456", PRODUCT_NAME, 1, "充值", "元宝", "YOUR_PAY_SIGN", new PayResultCallback(this));
			}else if(id==ResUtil.getId(getBaseContext(), "paymentBtnOneF")){
			}
		}else if (id == ResUtil.getId(getBaseContext(), "paymentBtnTwo")){
			// Logs out, then reopens the login screen in account-switch mode.
			QdSdkManager.getInstance().ChangeAccount(this,new ChangeAccountCallback(this));
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before the findViewById calls below, which would return
		// null otherwise.
		setContentView(ResUtil.getLayoutId(getBaseContext(), "obvifen_demo"));
		// SDK initialisation runs before any button can trigger login or payment.
		QdSdkManager.getInstance().init(getBaseContext(), APP_ID, GAME_ID,
				APP_SECRET, "YOUR_APP_ID", "灵魂契约", "");
		demoMessage = findViewById(ResUtil.getId(getBaseContext(),
				"DemoMsg"));

		loginButton = findViewById(ResUtil.getId(getBaseContext(),
				"testLoginModuleBtn"));
		loginButton.setOnClickListener(this);
		loginButton.setVisibility(Button.VISIBLE);
		loginButton.setText("登录") ;

		payLayout = findViewById(ResUtil.getId(getBaseContext(),
				"obvifen_demo_pay"));
		// The payment panel stays hidden until a successful login reveals it.
		payLayout.setVisibility(LinearLayout.GONE);

		moneyInput = findViewById(ResUtil.getId(getBaseContext(),
				"obvifen_demo_money"));
		propsIdInput = findViewById(ResUtil.getId(getBaseContext(),
				"obvifen_demo_propsid"));
		payButton = findViewById(ResUtil.getId(getBaseContext(),
				"paymentBtnOne"));
		payButton.setOnClickListener(this);
		payFButton = findViewById(ResUtil.getId(getBaseContext(),
				"paymentBtnOneF"));
		payFButton.setOnClickListener(this);
		changeAccountButton = findViewById(ResUtil.getId(getBaseContext(),
				"paymentBtnTwo"));
		changeAccountButton.setOnClickListener(this);
		 
		openMButton = findViewById(ResUtil.getId(getBaseContext(),
		"openMBtn"));
		openMButton.setOnClickListener(this);
		bindMButton = findViewById(ResUtil.getId(getBaseContext(),
		"bindMBtn"));
		bindMButton.setOnClickListener(this);

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// These lifecycle overrides only log and delegate to the superclass.
		Log.e("onPause", "onPause onPause");
		super.onPause();
	}

	@Override
	protected void onRestart() {
		Log.e("onRestart", "onRestart onRestart");
		super.onRestart();
	}

	@Override
	protected void onResume() {
		Log.e("resume", "resume resume");
		super.onResume();
	}
}
