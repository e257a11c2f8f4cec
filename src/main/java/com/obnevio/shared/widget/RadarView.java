/*
 * Draws a sweep-gradient disc that spins while a scan runs. startScan sets running and scanning
 * and starts a ScanThread that posts to the UI thread about every 5 ms. Each post adds one degree
 * to angle, rebuilds rotateMatrix around the disc centre and invalidates, and onDraw concatenates
 * that matrix before drawing the disc. stopScan clears both flags, which ends the thread's loop.
 * The view measures as a radarSize square, with gradient and disc centred at a quarter of that
 * size.
 */
package com.obnevio.shared.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RadarView extends FrameLayout {
	private int radarSize = 800;
	/**
	 * 雷达扫描画笔
	 */
	private Paint scanPaint;
	private Matrix rotateMatrix;
	/**
	 * 是否扫描
	 */
	public boolean scanning = false;
	/**
	 * 扫描线程，用于执行扫描任务
	 */
	private RadarView.ScanThread scanThread;
	/**
	 * 外圈色范围渐变框
	 */
	private Shader sweepShader;
	/**
	 * 旋转角度
	 */
	private int angle = 0;
	/**
	 * 雷达颜色
	 */
	private String scanColor = "#9932ccf8";
	/**
	 * Both colour strings go through Color.parseColor, which throws IllegalArgumentException for
	 * text it cannot parse.
	 */
	private String backgroundColor = "#ff00a0e5";
	/**
	 * Multiplied into the rotation angle; positive canvas rotation turns clockwise on screen, so
	 * −1 turns the other way.
	 */
	private int direction = 1;
	private boolean running = true;
	private Context context;

	public RadarView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initPaint();
	}

	public RadarView(Context context) {
		super(context);
		this.context = context;
		initPaint();
	}

	private void initPaint() {
		setBackgroundColor(Color.TRANSPARENT);
		scanPaint = new Paint();
		scanPaint.setAntiAlias(true);
		// The gradient runs from scanColor to backgroundColor around the disc centre, and it is
		// rebuilt whenever either colour or the size changes.
		sweepShader = new SweepGradient(radarSize / 4, radarSize / 4, Color.parseColor(scanColor), Color.parseColor(backgroundColor));
		scanPaint.setShader(sweepShader);
	}

	public void setSpwipeCircleScanColor(String color) {
		this.scanColor = color;
		if ((sweepShader != null) && (this.scanPaint != null)) {
			sweepShader = new SweepGradient(radarSize / 4, radarSize / 4, Color.parseColor(color), Color.parseColor(backgroundColor));
			scanPaint.setShader(sweepShader);
			invalidate();
		}
	}

	public void setSpwipeCircleBackgroundColor(String color) {
		this.backgroundColor = color;
		if ((sweepShader != null) && (this.scanPaint != null)) {
			sweepShader = new SweepGradient(radarSize / 4, radarSize / 4, Color.parseColor(scanColor), Color.parseColor(color));
			scanPaint.setShader(sweepShader);
			invalidate();
		}
	}

	public void setViewSize(int radarSize) {
		this.radarSize = radarSize;
		// Sets the measured size at once, and onMeasure reports the same radarSize on later
		// passes.
		setMeasuredDimension(this.radarSize, this.radarSize);
		sweepShader = new SweepGradient(radarSize / 4, radarSize / 4, Color.parseColor(scanColor), Color.parseColor(backgroundColor));
		scanPaint.setShader(sweepShader);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(radarSize, radarSize);
	}

	/**
	 * 开始扫描
	 */
	public void startScan() {
		// Set before the thread starts, so that it does not read running as false from an
		// earlier stopScan and end at once.
		running = true;
		scanning = true;
		scanThread = new RadarView.ScanThread(this);
		scanThread.setName("radar");
		scanThread.start();
	}

	/**
	 * 停止扫描
	 */
	public void stopScan() {
		if (scanning) {
			running = false;
			scanning = false;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.concat(rotateMatrix);
		// The radius is a fixed 200 px, whatever radarSize is.
		canvas.drawCircle(radarSize / 4, radarSize / 4, 200, scanPaint);
		super.onDraw(canvas);
	}

	protected class ScanThread extends Thread {
		private RadarView radarView;

		public ScanThread(RadarView view) {
			this.radarView = view;
		}

		@Override
		public void run() {
			while (true) {
				if (running) { // 如果停止扫描了，循环也就结束了
					if (scanning) {
						radarView.post(new Runnable() {
							@Override
							public void run() {
								// Runs on the UI thread, so angle and rotateMatrix are written
								// only there; angle keeps growing, and a rotation of 361° looks
								// the same as 1°.
								angle += 1;
								rotateMatrix = new Matrix();
								rotateMatrix.preRotate(direction * angle, radarSize / 4, radarSize / 4);
								radarView.invalidate();
							}
						});
						try {
							Thread.sleep(5);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				} else break;
			}
		}
	}

	public void setDirection(int direction) {
		if (direction == 1 || direction == -1) {
			this.direction = direction;
		} else {
			throw new IllegalArgumentException("Use @RADAR_DIRECTION constants only!");
		}
	}
}
