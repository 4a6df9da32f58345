/*
 * Console harness that calls Message methods and prints a start line, then a success or failure
 * line, for each. main runs register, which calls the create, store, remove and getAllMessage
 * checks in that order. The other check methods run only when called directly. Each check catches
 * MessageException itself, so one failure does not stop the later ones. create, store and remove
 * build their own Message, while the query checks share the message field built with an empty
 * form.
 */
package org.solvelor.application.console.message;

import java.util.ArrayList;

import org.solvelor.application.console.message.bean.MessageForm;
import org.solvelor.application.framework.base.test.ITest;

public class MessageTest implements ITest
{
    /**
     * Shared by the query checks; updateReadMark_TEST replaces it with a Message built from its
     * own form.
     */
    private Message message = null;

    public MessageTest()
    {
        message = new Message();
    }
    
    public void register()
    {
        // store and remove both target msgid "msgid", and create sets no msgid.
        create_TEST();
        store_TEST();
        remove_TEST();
        getAllMessage_TEST();
    }

    public void create_TEST()
    {
        System.out.println("\n[开始测试] Message.create() 方法测试开始..");

        try
        {
            MessageForm form = new MessageForm();
            // Every field is set to a string equal to its own name.
            form.setSndoperid("sndoperid");
            form.setRcvoperid("rcvoperid");
            form.setSndtime("sndtime");
            form.setReadmk("readmk");
            form.setReadtime("readtime");
            form.setMsgtitle("msgtitle");
            form.setMsgbody("msgbody");

            Message message = new Message(form);
            message.create();

            System.out.println("[测试成功] Message.create() 方法测试结束！");
        }
        catch(MessageException te)
        {
            System.out.println("[测试失败] Message.create() 方法测试结束！\n" + te.toString());
        }
    }

    public void store_TEST()
    {
        System.out.println("\n[开始测试] Message.store() 方法测试开始..");

        try
        {
            MessageForm form = new MessageForm();
            // store targets the record whose msgid is "msgid".
            form.setMsgid("msgid");
            form.setSndoperid("sndoperid");
            form.setRcvoperid("rcvoperid");
            form.setSndtime("sndtime");
            form.setReadmk("readmk");
            form.setReadtime("readtime");
            form.setMsgtitle("msgtitle");
            form.setMsgbody("msgbody");

            Message message = new Message(form);
            message.store();

            System.out.println("[测试成功] Message.store() 方法测试结束！");
        }
        catch (MessageException te)
        {
            System.out.println("[测试失败] Message.store() 方法测试结束！\n" + te.toString());
        }
    }

    public void remove_TEST()
    {
        System.out.println("\n[开始测试] Message.remove() 方法测试开始..");

        try
        {
            MessageForm form = new MessageForm();
            // Only msgid is set, which is all a removal needs.
            form.setMsgid("msgid");

            Message message = new Message(form);
            message.remove();

            System.out.println("[测试成功] Message.remove() 方法测试结束！");
        }
        catch (MessageException te)
        {
            System.out.println("[测试失败] Message.remove() 方法测试结束！\n" + te.toString());
        }
    }

    //取出所有消息
    public void getAllMessage_TEST()
    {
        System.out.println("\n[开始测试] Message.getAllMessage() 方法测试开始..");

        try
        {
            // Each element is cast to MessageForm; an element of another type would throw
            // ClassCastException, which the catch below does not handle.
            ArrayList al = message.getAllMessage();

            for(int i = 0; i < al.size(); i ++)
            {
                MessageForm messageForm = (MessageForm) al.get(i);
                messageForm.allowNull(false);
                System.out.println(messageForm.toString());
            }

            System.out.println("[测试成功] Message.getAllMessage() 方法测试结束！");
        }
        catch (MessageException te)
        {
            System.out.println("[测试失败] Message.getAllMessage() 方法测试结束！\n" + te.toString());
        }
    }

    public void getMessageByID_TEST()
    {
        System.out.println("\n[开始测试] Message.getMessageByID() 方法测试开始..");

        try
        {
            // An empty id yields the condition msgid = ''.
            String msgid = "";//为空
            ArrayList al = message.getMessageByID(msgid);
            
            for(int i = 0; i < al.size(); i ++)
            {
                MessageForm messageForm = (MessageForm) al.get(i);
                messageForm.allowNull(false);
            System.out.println(messageForm.toString());
            }

            System.out.println("[测试成功] Message.getMessageByID() 方法测试结束！");
        }
        catch (MessageException te)
        {
            System.out.println("[测试失败] Message.getMessageByID() 方法测试结束！\n" + te.toString());
        }
    }

    public void getReceiveMessageByUserId_TEST()
    {
        System.out.println("\n[开始测试] Message.getReceiveMessageByUserId() 方法测试开始..");

        try
        {
            // rcvoperid "" still filters on rcvoperid = '', while readmk "" drops the readmk
            // filter.
            String rcvoperid = "";
            String readmk = "";//为空
            ArrayList al = message.getReceiveMessageByUserId(rcvoperid, readmk);
            
            for(int i = 0; i < al.size(); i ++)
            {
                MessageForm messageForm = (MessageForm) al.get(i);
                messageForm.allowNull(false);
            System.out.println(messageForm.toString());
            }

            System.out.println("[测试成功] Message.getReceiveMessageByUserId() 方法测试结束！");
        }
        catch (MessageException te)
        {
            System.out.println("[测试失败] Message.getReceiveMessageByUserId() 方法测试结束！\n" + te.toString());
        }
    }

    public void searchMessage_TEST()
    {
        System.out.println("\n[开始测试] Message.searchMessage() 方法测试开始..");

        try
        {
            String msgbody = "";//为空
            String readmkName = "";//为空
            String sndoperName = "";//为空
            String rcvoperName = "";//为空
            // The arguments bind by position to receiverName, senderName, startTime and endTime.
            // All four are empty, so no filter is added and every message is listed.
            ArrayList al = message.searchMessage(msgbody, readmkName, sndoperName, rcvoperName);
            
            for(int i = 0; i < al.size(); i ++)
            {
                MessageForm messageForm = (MessageForm) al.get(i);
                messageForm.allowNull(false);
            System.out.println(messageForm.toString());
            }

            System.out.println("[测试成功] Message.searchMessage() 方法测试结束！");
        }
        catch (MessageException te)
        {
            System.out.println("[测试失败] Message.searchMessage() 方法测试结束！\n" + te.toString());
        }
    }

    public void getAllMessageCount_TEST()
    {
        System.out.println("\n[开始测试] Message.getAllMessageCount() 方法测试开始..");

        try
        {
            ArrayList al = message.getAllMessageCount();

            // get(0) needs a non-empty list; an empty one throws IndexOutOfBoundsException, which
            // is not a MessageException and escapes this catch.
            System.out.println("返回单一格式记录： " + al.get(0));

            System.out.println("[测试成功] Message.getAllMessageCount() 方法测试结束！");
        }
        catch (MessageException te)
        {
            System.out.println("[测试失败] Message.getAllMessageCount() 方法测试结束！\n" + te.toString());
        }
    }

    public void updateReadMark_TEST()
    {
        System.out.println("\n[开始测试] Message.updateReadMark() 方法测试开始..");

        try
        {
            String msgid = "";//为空
            String readtime = "";
            //空白形式对象
            MessageForm form = new MessageForm();
            // updateReadMark builds its SQL from its arguments, not from these form values.
            form.setReadmk("");
            form.setReadtime("");

            message = new Message(form);
            // The blank readtime takes the DateUtils.getCurrDate() branch, and msgid "" targets
            // rows where msgid = ''.
            message.updateReadMark(msgid,readtime);

            System.out.println("[测试成功] Message.updateReadMark() 方法测试结束！");
        }
        catch (MessageException te)
        {
            System.out.println("[测试失败] Message.updateReadMark() 方法测试结束！\n" + te.toString());
        }
    }

    public static void main(String[] args)
    {
        new MessageTest().register();
    }
}
