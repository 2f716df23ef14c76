package com.a7212519.autosearch;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.io.DataOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Floating panel of buttons; each click uses root to inject one swipe whose hold time depends on
 * the button pressed.
 */
public class DesktopLayout extends LinearLayout {
	/**
	 * Every swipe goes from (100,100) to (200,200); only the last field, the duration in ms,
	 * differs. Durations rise with the suffix but are not a fixed multiple of it: touch30 holds
	 * 250 ms, touch140 holds 920 ms.
	 */
	private String[] touch30 = {"input swipe 100 100 200 200 250"};    //滑动函数（当前坐标，下一坐标，持续毫秒）
	private String[] touch35 = {"input swipe 100 100 200 200 265"};
	private String[] touch40 = {"input swipe 100 100 200 200 285"};
	private String[] touch45 = {"input swipe 100 100 200 200 310"};
	private String[] touch50 = {"input swipe 100 100 200 200 335"};
	private String[] touch55 = {"input swipe 100 100 200 200 390"};
	private String[] touch60 = {"input swipe 100 100 200 200 410"};
	private String[] touch65 = {"input swipe 100 100 200 200 450"};
	private String[] touch70 = {"input swipe 100 100 200 200 495"};
	private String[] touch75 = {"input swipe 100 100 200 200 515"};
	private String[] touch80 = {"input swipe 100 100 200 200 550"};
	private String[] touch85 = {"input swipe 100 100 200 200 590"};
	private String[] touch90 = {"input swipe 100 100 200 200 620"};
	private String[] touch95 = {"input swipe 100 100 200 200 650"};
	private String[] touch100 = {"input swipe 100 100 200 200 690"};
	private String[] touch105 = {"input swipe 100 100 200 200 710"};
	private String[] touch110 = {"input swipe 100 100 200 200 735"};
	private String[] touch115 = {"input swipe 100 100 200 200 750"};
	private String[] touch120 = {"input swipe 100 100 200 200 790"};
	private String[] touch125 = {"input swipe 100 100 200 200 820"};
	private String[] touch130 = {"input swipe 100 100 200 200 860"};
	private String[] touch135 = {"input swipe 100 100 200 200 890"};
	private String[] touch140 = {"input swipe 100 100 200 200 920"};

	/** One background thread for all shells, so that a click never waits for one. */
	static final ExecutorService SHELL = Executors.newSingleThreadExecutor();

	Button button030,button035,button040, button045,button050,button055, button060,button065,button070, button075,button080,button085, button090,button095,button100, button105,button110,button115,
			button120,button125,button130,	button135,button140;

	@SuppressLint("InflateParams")
	public DesktopLayout(Context context){
		super(context);
		this.setOrientation(LinearLayout.VERTICAL);
		this.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		// With a null root, the layout params declared on the XML root are dropped, so the
		// inflated view gets this container's defaults.
		this.addView(LayoutInflater.from(context).inflate(R.layout.desklayout,null));

		// These lookups only work after addView above; before it they return null and
		// setOnClickListener would throw.
		button030 = (Button) this.findViewById(R.id.btn030);
		button035 = (Button) this.findViewById(R.id.btn035);
		button040 = (Button) this.findViewById(R.id.btn040);
		button045 = (Button) this.findViewById(R.id.btn045);
		button050 = (Button) this.findViewById(R.id.btn050);
		button055 = (Button) this.findViewById(R.id.btn055);
		button060 = (Button) this.findViewById(R.id.btn060);
		button065 = (Button) this.findViewById(R.id.btn065);
		button070 = (Button) this.findViewById(R.id.btn070);
		button075 = (Button) this.findViewById(R.id.btn075);
		button080 = (Button) this.findViewById(R.id.btn080);
		button085 = (Button) this.findViewById(R.id.btn085);
		button090 = (Button) this.findViewById(R.id.btn090);
		button095 = (Button) this.findViewById(R.id.btn095);
		button100 = (Button) this.findViewById(R.id.btn100);
		button105 = (Button) this.findViewById(R.id.btn105);
		button110 = (Button) this.findViewById(R.id.btn110);
		button115 = (Button) this.findViewById(R.id.btn115);
		button120 = (Button) this.findViewById(R.id.btn120);
		button125 = (Button) this.findViewById(R.id.btn125);
		button130 = (Button) this.findViewById(R.id.btn130);
		button135 = (Button) this.findViewById(R.id.btn135);
		button140 = (Button) this.findViewById(R.id.btn140);

		// Each listener passes its own one-command array, so button N always runs touchN.
		button030.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { execShell(touch30);}});
		button035.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { execShell(touch35);}});
		button040.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { execShell(touch40);}});
		button045.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { execShell(touch45);}});
		button050.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { execShell(touch50);}});
		button055.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { execShell(touch55);}});
		button060.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { execShell(touch60);}});
		button065.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { execShell(touch65);}});
		button070.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { execShell(touch70);}});
		button075.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { execShell(touch75);}});
		button080.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { execShell(touch80);}});
		button085.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { execShell(touch85);}});
		button090.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { execShell(touch90);}});
		button095.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { execShell(touch95);}});
		button100.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { execShell(touch100);}});
		button105.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { execShell(touch105);}});
		button110.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { execShell(touch110);}});
		button115.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { execShell(touch115);}});
		button120.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { execShell(touch120);}});
		button125.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { execShell(touch125);}});
		button130.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { execShell(touch130);}});
		button135.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { execShell(touch135);}});
		button140.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) { execShell(touch140);}});
	}		

	/**
	 * Starts a new su shell per call and feeds it cmds line by line, then ends it. Runs on SHELL and
	 * returns at once; calls run one after another, in call order.
	 */
	public void execShell(String[] cmds) {
		SHELL.execute(() -> {
			Process proc = null;
			try {
				// On a device without su, exec or the shell fails and the click has no effect beyond a
				// logged stack trace.
				proc = Runtime.getRuntime().exec("su");     //获取权限（root）
				DataOutputStream os = new DataOutputStream(proc.getOutputStream());
				for (String cmd : cmds) {
					// Null entries are skipped, so an array of only nulls just opens and closes the
					// shell.
					if (cmd == null) continue;
					os.write(cmd.getBytes());
					os.writeBytes("\n");
					os.flush();
				}
				// The shell keeps reading stdin until it sees exit; without it waitFor below would not
				// return.
				os.writeBytes("exit\n");
				os.flush();
				// Holds this background thread, not the caller, until the shell exits.
				proc.waitFor();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Also closes the shell's three streams.
				if (proc != null) proc.destroy();
			}
		});
	}

}
