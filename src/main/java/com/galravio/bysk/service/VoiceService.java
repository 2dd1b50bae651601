/*
 * Runs a bound Android service that opens a TCP voice channel, cuts the incoming byte stream into
 * frames and passes each frame's payload to a registered callback. init stores the callback and
 * server address and, on a helper thread, replaces the background HandlerThread and its
 * VideoHandler; start then opens the socket with that handler and a decoding callback. The
 * decoding callback keeps unfinished bytes between reads, splits complete frames at the header
 * bytes 253, 253, 15, 0, and posts each kept payload as a message with what 6. The handler
 * delivers that message to the registered callback on its own thread. Outgoing text and voice data
 * go through the same socket once start has run.
 */
package com.galravio.bysk.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.galravio.bysk.entity.Vehicle;
import com.galravio.bysk.interfaces.EventCallBack;
import com.galravio.bysk.interfaces.OnVoiceCallBack;
import com.galravio.bysk.socket.SocketTCP2;
import com.galravio.bysk.utils.FormatUtil;

import java.io.UnsupportedEncodingException;
import java.net.SocketAddress;
import java.util.Arrays;

/**
 * 语音服务类
 */
public class VoiceService extends Service implements OnVoiceCallBack {
	
	private EventCallBack mCallBack;//回调监听事件
	
	
	private SocketTCP2 mSocketTCP;//语音通道
	
	private SocketAddress mVideoAddress;
	
	public VideoHandler handler;
	
	private int channel;
	private String data;
	
	private byte[] videoInfo;
	private byte[] tempInfo;
	private int currentFrameLength = 0;
	
	/**
	 * Clients binding in the same process cast this to DataBinder and call getService to reach
	 * this instance and its public methods.
	 */
	public Binder iBinder = new DataBinder();
	/**
	 * Set true when the handler gets message 1, and false on message 7 or in closeSocket.
	 */
	public boolean isPlay = false;//是否正在播放
	/**
	 * Last delivered sequence number for each of four streams, indexed by the folded mode byte;
	 * the decoding callback in start reads and updates this field, not the handler's field of the
	 * same name.
	 */
	public long[] lSequence = new long[4];
	
	public VoiceService(){
		// The first type 1 or 2 frame's sequence is compared with these; until a frame is
		// delivered for a stream, only a type 0 frame or a sequence exactly one above the start
		// value gets through.
		lSequence[0] = -5;
		lSequence[1] = -6;
		lSequence[2] = -6;
		lSequence[3] = -6;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return iBinder;
	}
	
	
	/**
	 * Precondition: start reads handler, so it must run after the thread below has assigned it.
	 */
	public void init(EventCallBack mCallBack,SocketAddress videoServer) {
		this.mCallBack = mCallBack;
		
		mVideoAddress = videoServer;
		
		new Thread(){
			public void run() {
				// A second init quits the previous looper first, so its thread ends instead of
				// running beside the new one.
				if (handler != null) handler.getLooper().quit();
				HandlerThread thread = new HandlerThread("Thread10");
				thread.start();
				handler = new VideoHandler(thread.getLooper());
			};
		}.start();
		
	}
	
	public void start(int channel,String data){
		// Stored on the handler, whose message 1 later sends this data to the server.
		handler.setChannelAndData(channel,data);
		mSocketTCP = new SocketTCP2(mVideoAddress, handler, new OnVoiceCallBack() {
			
			// Per-connection reassembly state; videoInfo holds bytes not yet consumed as full
			// frames and carries them from one read to the next.
			private byte[] videoInfo;
			private byte[] tempInfo; 
			private byte[] doneInfo; 
			private int channel;
			private String data;
			private int currentFrameLength = 0;
			
			@Override
			public void onVoice(byte[] buffer, int length, int type) {
				// A buffer shorter than four bytes, empty included, throws on the header checks
				// and lands in the catch below, which only resets currentFrameLength.
				try {
					//以数据头开始且以13结尾时
					if(((buffer[0]&0xff) == 253) && ((buffer[1]&0xff) == 253) && ((buffer[2]&0xff) == 0x0f) && ((buffer[3]&0xff) == 0) && ((buffer[buffer.length-1]&0xff) == 13)){
						// A read that begins with a header replaces whatever was held, so leftover
						// partial bytes are dropped.
						videoInfo = null;
						videoInfo = new byte[buffer.length];
						System.arraycopy(buffer, 0, videoInfo, 0, buffer.length);
						splitDataAndCallback(videoInfo);
						return;
					//数据不完整时
					} else if (((buffer[0]&0xff) == 253) && ((buffer[1]&0xff) == 253) && ((buffer[2]&0xff) == 0x0f) && ((buffer[3]&0xff) == 0) && ((buffer[buffer.length-1]&0xff) != 13)) {
						videoInfo = null;
						videoInfo = new byte[buffer.length];
						System.arraycopy(buffer, 0, videoInfo, 0, buffer.length);
						currentFrameLength = buffer.length;
						splitDataAndCallback(videoInfo);
						return;
					}
					else if (((buffer[0]&0xff) == 253) && ((buffer[1]&0xff) == 253) && ((buffer[2]&0xff) == 0x0f) && ((buffer[3]&0xff) == 0) || ((buffer[buffer.length-1]&0xff) != 13)) {
						tempInfo = null;
						// videoInfo is null only before the first header-led read on this
						// connection; splitting afterwards leaves it non-null, at least an empty
						// array, so later reads are appended.
						if (videoInfo == null) {
							//刚开始不完整的数据直接丢弃
							return;
						}
						
						tempInfo = new byte[videoInfo.length];
						System.arraycopy(videoInfo, 0, tempInfo, 0, videoInfo.length);
						videoInfo = null;
						
						videoInfo = new byte[tempInfo.length + buffer.length];
						System.arraycopy(tempInfo, 0, videoInfo, 0, tempInfo.length);
						System.arraycopy(buffer, 0, videoInfo, tempInfo.length, buffer.length);
						currentFrameLength += buffer.length;
						splitDataAndCallback(videoInfo);
					} else {
						// Remaining case: no header and last byte 13; appended the same way, but
						// currentFrameLength is not advanced.
						tempInfo = null;
						if (videoInfo == null) {
							//刚开始不完整的数据直接丢弃
							return;
						}
						
						tempInfo = new byte[videoInfo.length];
						System.arraycopy(videoInfo, 0, tempInfo, 0, videoInfo.length);
						videoInfo = null;

						videoInfo = new byte[tempInfo.length + buffer.length];
						System.arraycopy(tempInfo, 0, videoInfo, 0, tempInfo.length);
						System.arraycopy(buffer, 0, videoInfo, tempInfo.length, buffer.length);
						splitDataAndCallback(videoInfo);
					}
				} catch (Exception e) {
					e.printStackTrace();
					currentFrameLength = 0;
				}
			}
			
			
			//按数据头拆分数据包，完整的包交给handler处理
			private void splitDataAndCallback(byte[] buffer){
				// A frame occupies length+16 bytes, the length read from bytes 10 to 13; with
				// length 100 it spans 116 bytes and the next header is expected at i+116.
				int i = 0;
				while(i < buffer.length){
					// Fewer than 14 bytes left means the length field can't be read yet, so the
					// tail from i is kept for the next read; when i is 0 nothing is copied because
					// buffer already is videoInfo.
					if((buffer.length < i + 14)){
						currentFrameLength = buffer.length;
						if (i != 0) {	//把有用的数据拷贝到下一包里面
							byte[] temp = new byte[buffer.length - i];
							System.arraycopy(buffer, i, temp, 0, temp.length);
							videoInfo = new byte[temp.length];
							System.arraycopy(temp, 0, videoInfo, 0, temp.length);
						}
						currentFrameLength = buffer.length-i;
						return;
					}
					
					if ((buffer[i]&0xff) == 253 && (buffer[i+1]&0xff) == 253 && (buffer[i+2]&0xff) == 15 && (buffer[i+3] == 00)){
						
						int length = FormatUtil.byteToInt(buffer[i+10],buffer[i+11],buffer[i+12],buffer[i+13]);
						// Frame not fully received: keep it from its header onward and wait for
						// more bytes.
						if((buffer.length < i+length+16)){
							if (i != 0) {	//把有用的数据拷贝到下一包里面
								byte[] temp = new byte[buffer.length - i];
								System.arraycopy(buffer, i, temp, 0, temp.length);
								videoInfo = new byte[temp.length];
								System.arraycopy(temp, 0, videoInfo, 0, temp.length);
							}
							currentFrameLength = buffer.length-i;
							return;
						} 
						// Folds the mode byte into a stream index for lSequence: 0x81 gives 2,
						// index 1; 6 gives 2, index 1; 0x85 gives 6, then 2, index 1.
						int modeType = FormatUtil.byteToInt(buffer[i+14]);//模式
						int index = 0;
						if (modeType >= 0x80) {
							modeType -= 0x7F;
						}
						if (modeType > 4) {
							modeType -= 4;
						}
						index = modeType - 1;
						if ((buffer[i]&0xff) == 253 && (buffer[i+1]&0xff) == 253 && (buffer[i+2]&0xff) == 0x0f
								&& (buffer[i+3]==00) && (buffer[i+15]&0xff)==5 ) {
							// Type 5 frames, by byte 15: payload runs from offset 39 to length+14,
							// so bytes 39 to 113 for length 100. arg1 is the raw mode byte; arg2
							// copies byte 16 when it is 1 or 2, turns 0 into 3, and any other
							// value sends nothing.
							doneInfo = Arrays.copyOfRange(buffer, i+35+4, i+length+14);
							Message msg = new Message();
							msg.what = 6;
							msg.arg1 = buffer[i+14]&0xff;
							msg.obj = doneInfo;
							if ((buffer[i+16]&0xff)==1 || (buffer[i+16]&0xff)==2) {
								msg.arg2 = buffer[i+16]&0xff;
								handler.sendMessage(msg);
							} 
							else if ((buffer[i+16]&0xff)==0) {
								msg.arg2 = 3;
								handler.sendMessage(msg);
							}
						}
						else if ((buffer[i]&0xff) == 253 && (buffer[i+1]&0xff) == 253 && (buffer[i+2]&0xff) == 15 
								&& (buffer[i+3]==00) && ((buffer[i+15]==0)||(buffer[i+15]==1)||(buffer[i+15]==2)) ) {
							// Types 0, 1 and 2 read a sequence number from bytes 27 to 30. Type 0
							// is always delivered; types 1 and 2 only when exactly one above the
							// stream's last delivered number, so repeats and gaps are dropped.
							// Each delivered number becomes the new reference.
							long sequence = FormatUtil.byteToLong(buffer[i+27], buffer[i+28], buffer[i+29], buffer[i+30]);
							//序号连续或类型为0时才回调
							if (sequence - lSequence[index] == 1
									|| (buffer[i+15]==0)) {
								// Payload starts at offset 35, four bytes earlier than for type 5.
								doneInfo = Arrays.copyOfRange(buffer, i+35, i+length+14);
								Message msg = new Message();
								msg.what = 6;
								// With the mode's high bit set, arg1 carries bytes 19 to 26 read
								// as a long and divided by 1000 instead of the mode byte.
								if ((buffer[i+14]&0xff) >= 0x80){
									msg.arg1 = (int) (FormatUtil.byteToLong(Arrays.copyOfRange(buffer,
											i+19, i+27)) / 1000);
								} else{
									msg.arg1 = buffer[i+14]&0xff;
								}
								msg.arg2 = 0;
								msg.obj = doneInfo;
								handler.sendMessage(msg);
								
								lSequence[index] = FormatUtil.byteToLong(buffer[i+27],
										buffer[i+28], buffer[i+29], buffer[i+30]);
							}
						}
						// Frames of any other type send no message; the index still moves past the
						// whole frame.
						i += length+16;
					} else {
						// No header at i: scan forward for the next one, keep the bytes from it
						// and resume splitting there; if none is found the held data is emptied.
						int index = i;
						while (index + 3 < buffer.length) {
							if((buffer[index]&0xff) == 253 && (buffer[index+1]&0xff) == 253 && (buffer[index+2]&0xff) == 0x0f
									&& (buffer[index+3]==00)){
								byte[] temp = new byte[buffer.length - index];
								System.arraycopy(buffer, index, temp, 0, temp.length);
								videoInfo = new byte[temp.length];
								System.arraycopy(temp, 0, videoInfo, 0, temp.length);
								break;
							}
							index++;
						}
						if (index + 3 < buffer.length) {	//找到数据头，从它接着拆分
							i = index;
							continue;
						}
						videoInfo = new byte[0];
						currentFrameLength = 0;
						return;
					}
				}
			}
			
		});
	}
	
	/**
	 * Sends data as UTF-8 bytes; does nothing until start has created the socket.
	 */
	public void sendMsg(int channel,String data) {
		if (mSocketTCP == null) {
			return;
		}
		try {
			mSocketTCP.sendMsg(data.getBytes("UTF-8"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Wraps the voice bytes with FormatUtil.generalPackage2, passing the terminal number prefixed
	 * with "0" and "02", then sends the result; does nothing before start.
	 */
	public void sendVoiceMsg(byte[] data,Vehicle vehicle) {
		if (mSocketTCP == null) {
			return;
		}
		try {
			mSocketTCP.sendMsg(FormatUtil.generalPackage2(data, "0"+vehicle.terminalNo, "02"));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}
	
	
	
	
	/**
	 * 视频代码处理
	 *
	 */
	public class VideoHandler extends Handler{
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// Marks playback and sends the stored data as "/" + data + ";", so abc becomes
				// /abc;.
				isPlay = true;
				sendMsg(channel, "/"+data+";");
				break;
			case 2:
				
				break;
			case 6:
				byte[] info = (byte[]) msg.obj;
				try {
					// Exceptions from the registered callback are printed and swallowed so they
					// don't escape the handler.
					mCallBack.onVoice(info, msg.arg1, msg.arg2);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case 7:
				// Falls through to default, which does nothing more.
				isPlay = false;
			default:
				break;
			}
		}
		
		private byte[] videoInfo;
		private byte[] tempInfo; 
		private byte[] doneInfo; 
		/**
		 * These shadow the service fields of the same name; case 1 reads them after
		 * setChannelAndData.
		 */
		private int channel;
		private String data;
		private int currentFrameLength = 0;
		public long[] lSequence = new long[4];
		
		public VideoHandler(Looper looper){
			super(looper);
		}
		
		public void setChannelAndData(int channel,String data){
			this.channel = channel;
			this.data = data;
		}
		
	}
	
	public void closeSocket(){
		// Only clears the flag and closes the socket; the handler thread keeps running until
		// onDestroy.
		isPlay = false;
		if (mSocketTCP != null) {
			mSocketTCP.closeSocket();
		}
	}
	
	@Override
	public void onDestroy() {
		// Quitting the looper ends the handler thread; messages still queued are discarded.
		if (handler != null) handler.getLooper().quit();
		super.onDestroy();
	}
	
	public class DataBinder extends Binder{
		public VoiceService getService(){
			return VoiceService.this;
		}
	}

	/**
	 * The service's own callback does nothing; incoming data is handled by the callback object
	 * built in start.
	 */
	@Override
	public void onVoice(byte[] buffer, int length, int type) {
	}
	
	/**
	 * Applies the same four-way header and terminator test as the decoding callback in start to
	 * the service's own fields, storing or appending bytes without splitting them into frames.
	 */
	private void unPacking(byte[] buffer) {
		
		try {
			//以数据头开始且以13结尾时
			if(((buffer[0]&0xff) == 253) && ((buffer[1]&0xff) == 253) && ((buffer[2]&0xff) == 0x0f) && ((buffer[3]&0xff) == 0) && ((buffer[buffer.length-1]&0xff) == 13)){
				videoInfo = null;
				videoInfo = new byte[buffer.length];
				System.arraycopy(buffer, 0, videoInfo, 0, buffer.length);
				return;
			//数据不完整时
			} else if (((buffer[0]&0xff) == 253) && ((buffer[1]&0xff) == 253) && ((buffer[2]&0xff) == 0x0f) && ((buffer[3]&0xff) == 0) && ((buffer[buffer.length-1]&0xff) != 13)) {
				videoInfo = null;
				videoInfo = new byte[buffer.length];
				System.arraycopy(buffer, 0, videoInfo, 0, buffer.length);
				currentFrameLength = buffer.length;
				return;
			}
			else if (((buffer[0]&0xff) == 253) && ((buffer[1]&0xff) == 253) && ((buffer[2]&0xff) == 0x0f) && ((buffer[3]&0xff) == 0) || ((buffer[buffer.length-1]&0xff) != 13)) {
				tempInfo = null;
				if (videoInfo == null) {
					//刚开始不完整的数据直接丢弃
					return;
				}
				
				tempInfo = new byte[videoInfo.length];
				System.arraycopy(videoInfo, 0, tempInfo, 0, videoInfo.length);
				videoInfo = null;
				
				videoInfo = new byte[tempInfo.length + buffer.length];
				System.arraycopy(tempInfo, 0, videoInfo, 0, tempInfo.length);
				System.arraycopy(buffer, 0, videoInfo, tempInfo.length, buffer.length);
				currentFrameLength += buffer.length;
			} else {
				tempInfo = null;
				if (videoInfo == null) {
					//刚开始不完整的数据直接丢弃
					return;
				}
				
				tempInfo = new byte[videoInfo.length];
				System.arraycopy(videoInfo, 0, tempInfo, 0, videoInfo.length);
				videoInfo = null;

				videoInfo = new byte[tempInfo.length + buffer.length];
				System.arraycopy(tempInfo, 0, videoInfo, 0, tempInfo.length);
				System.arraycopy(buffer, 0, videoInfo, tempInfo.length, buffer.length);
			}
		} catch (Exception e) {
			e.printStackTrace();
			currentFrameLength = 0;
		}
	}
	
}
