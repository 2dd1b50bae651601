/*
 * Command-line client that connects to port 6666 on the local host, sends one line, prints the
 * single line the server returns, and exits. Any I/O failure prints a stack trace.
 */
package com.fendavan.qiaoyin.home.xiaofa;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.Socket;

public class EchoClientDemo {
    public static void main(String[] args) {
        try (Socket client=new Socket("127.0.0.1",6666)) {
            //创建socket输入输出对象                     创建socket数据流对象
            PrintStream out=new PrintStream(new BufferedOutputStream(client.getOutputStream()));
            //创建接收信息的字符流对象
            BufferedReader buf=new BufferedReader(new InputStreamReader(client.getInputStream()));
            //发送一段文字
            out.println("hello Nice to meet you");
            // The flush pushes the buffered line out before readLine blocks; otherwise both sides
            // would wait.
            out.flush();
            //在接收一段文字
            String str=buf.readLine();
            //把当前文字打印出来
            System.out.println(str);
            //关闭连接
            out.close();
            buf.close();

        }catch (IOException e){
            e.printStackTrace();
        }
    }
}
