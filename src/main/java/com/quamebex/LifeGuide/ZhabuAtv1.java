/*
 * Turns a three-digit code and a topic string from the launching intent into a divination report
 * shown in a scroll view, with a bottom button that closes the screen. countGua first prints the
 * lunar date and stem-branch pairs, then asks getGua for three hexagrams as pairs of trigram
 * indices. It then grades each hexagram by comparing the elements of its two trigrams through
 * getWxLevel. getDisc turns each grade into text, and for the topic "球赛" a single match result is
 * printed instead. The lookup tables below are indexed by the same trigram indices, 0 to 7.
 */
package com.quamebex.LifeGuide;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

public class ZhabuAtv1 extends Activity implements BVListener{
	private String []gua = {"乾","兑","离","震","巽","坎","艮","坤"};
	/**
	 * Three lines per trigram, in the same order as gua, so that dataToGua and guaToData can
	 * convert between an index and its lines.
	 */
	public int [][]
			guaData = {{1,1,1},
					   {0,1,1},
					   {1,0,1},
					   {0,0,1},
					   {1,1,0},
					   {0,1,0},
					   {1,0,0},
					   {0,0,0}};
	/**
	 * Element index, 0 to 4, of each trigram; used as the row and target value for wxTable.
	 */
	public int []
			bgwx = {0,0,3,1,1,2,4,4};
	public String []
			tiyong = {"用生体","体克用","体用比和","体生用","用克体"};
	public String []
			qingkuan = {"情况很好，什么都比较顺利。","情况较好，事情相对顺利。","情况一般，没什么特别明显的事情。","情况较差，事情阻碍较大。","情况很差，事情必然失败。"};
	public String []
			levelDisc = {"大吉","吉","中平","凶","大凶"};
	/**
	 * Row is the first element and column is the grade. Each row holds 0 to 4 once, so getWxLevel
	 * finds a match for any valid pair.
	 */
	public int [][]
			wxTable = {{4,1,0,2,3},
					   {2,4,1,3,0},
					   {0,3,2,1,4},
					   {1,0,3,4,2},
					   {3,2,4,0,1}};
	/**
	 * For each trigram, four groups of earthly-branch indices. getDisc uses only group 0, and
	 * getZhiFeng returns the group holding a branch.
	 */
	public int [][][]
			guaStatus = {
				{{11,0,10},{9,8,7},{1,2,3,4},{5,6}},
				{{10,9,8},{7,6,5},{11,0,1,2,3},{4}},
				{{7,6,5},{4,3,2},{8,9,10,11,0},{1}},
				{{2,3,4},{1,0,11},{9,8,7,6,5},{10}},
				{{6,5,4},{3,2,1},{10,9,8,7},{11,0}},
				{{11,0,1},{10,9,8},{6,5,4,3,2},{7}},
				{{1,2,3},{10,11,0},{7,6,5,4},{8,9}},
				{{7,8,9},{6,5,4},{10,11,0,1},{2,3}}
			};
	/**
	 * dizhi and dizhiyue are parallel by branch index; getDisc prints the month labels from
	 * dizhiyue.
	 */
	public String
			dizhi [] = {"子","丑","寅","卯","辰","巳","午","未","申","酉","戌","亥"},
			dizhiyue [] = {"二","三","四","五","六","七","八","九","十","十一","十二","一"};
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
		WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.zhanbu1);
		HeadView hv = (HeadView) findViewById(R.id.view1);
		hv.setTitle("占卜结果");
		hv.invalidate();
		Display display = this.getWindowManager().getDefaultDisplay();
		int w = display.getWidth();
		int h = display.getHeight();
		int h1 = 0;
		ScrollView sv = (ScrollView)findViewById(R.id.scrollView1);
		LinearLayout.LayoutParams params =new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		// Leaves 110 pixels of the screen height outside the scroll view.
		params.height = h - h1 - 110;
		sv.setLayoutParams(params);
		sv.invalidate();
		BottomView v2 = (BottomView)findViewById(R.id.view2);
		v2.setWidth(w);
		v2.addButton("返回",android.R.drawable.ic_menu_set_as);
		
		v2.setBVListener(this);
		v2.invalidate();
		// getInt and getString throw if the intent was started without extras, since bundle is
		// then null.
		Bundle bundle = getIntent().getExtras();
		int code = bundle.getInt("code");
		String mode = bundle.getString("mode");
		TextView tv = (TextView)findViewById(R.id.textView1);
		tv.setText(countGua(code,mode));
		tv.invalidate();
	}
	
	
	
	private String countGua(int code,String mode){
		String ret = "";
		
		Lunar lunar = new Lunar();
		
		ret += "占卜时间：\n";
		ret += lunar.getYear()+"年"+lunar.getMonth()+"月";
		ret += lunar.getDay()+"日"+lunar.getHour()+"时\n";
		ret += "干支：\n";
		ret += lunar.getGZ(0)+"年";
		ret += lunar.getGZ(1)+"月";
		ret += lunar.getGZ(2)+"日";
		ret += lunar.getGZ(3)+"时\n\n";
		ret += "所占之事：";
		ret += mode + "\n\n";
		
		
		int data[][] = getGua(code/100,(code%100)/10,code%10);
		ret += "本卦：";
		ret += "上"+gua[data[0][0]]+"下"+gua[data[0][1]]+"\n";
		ret += "互卦：";
		ret += "上"+gua[data[1][0]]+"下"+gua[data[1][1]]+"\n";
		ret += "变卦：";
		ret += "上"+gua[data[2][0]]+"下"+gua[data[2][1]]+"\n";
		ret += "形态：";
		// A moving line in the lower trigram leaves the upper trigram unchanged. In that case the
		// upper trigram is 体 and the lower is 用; otherwise the roles swap, and the getDisc
		// arguments swap with them.
		if(data[0][0]==data[2][0])
			ret += "上体下用\n";
		else
			ret += "下体上用\n\n";
		ret += "预测结果：\n";
		
		if(data[0][0]==data[2][0]){
			if(mode.equals("球赛")){
				// Grades 0 and 1 mean the home team wins, 2 a draw, and 3 or 4 the away team.
				int v = getWxLevel(bgwx[data[2][0]],bgwx[data[2][1]]);
				if(v<2)
					ret += "该场比赛主队胜出。";
				else if(v==2)
					ret += "该场比赛为打平。";
				else
					ret += "该场比赛为客队胜出。";
				
			}
			else{
			ret += "本卦（过去的情况）：\n";
			ret += getDisc(data[0][0],data[0][1],"过去",mode);
			ret += "\n\n";
			ret += "互卦（现在的情况）：\n";
			ret += getDisc(data[1][0],data[1][1],"现在",mode);
			ret += "\n\n";
			ret += "变卦（将来的情况）：\n";
			ret += getDisc(data[2][0],data[2][1],"将来",mode);
			}
		}else{
			if(mode.equals("球赛")){
				int v = getWxLevel(bgwx[data[2][1]],bgwx[data[2][0]]);
				if(v<2)
					ret += "该场比赛主队胜出。";
				else if(v==2)
					ret += "该场比赛为打平。";
				else
					ret += "该场比赛为客队胜出。";
				
			}
			else{
			ret += "本卦（过去的情况）：\n";
			ret += getDisc(data[0][1],data[0][0],"过去",mode);
			ret += "\n\n";
			ret += "互卦（现在的情况）：\n";
			ret += getDisc(data[1][1],data[1][0],"现在",mode);
			ret += "\n\n";
			ret += "变卦（将来的情况）：\n";
			ret += getDisc(data[2][1],data[2][0],"将来",mode);
			}
		}
		
		return ret;
	}
	
	public String getDisc(
			int ti,int yong,String t,String mode){
		String ret = "";
		// v, from 0 to 4, indexes tiyong, levelDisc and qingkuan together. For example, two
		// trigrams of element 0 give v=2, "体用比和".
		int v = getWxLevel(bgwx[ti],bgwx[yong]);
		ret += "卦形为"+
				tiyong[v]+",卦象体现为"+
				levelDisc[v]+"卦。";
		
		if(t.equals("过去")){
			ret += "在"+t+"的农历";
			// Lists the months of the 用 trigram's first guaStatus group, separated by "、".
			for(int rep=0;rep<guaStatus[yong][0].length;rep++){
				ret += dizhiyue[guaStatus[yong][0][rep]];
				if(rep!=guaStatus[yong][0].length-1)
					ret += "、";
			}
			ret += "月中，您的"+mode;
			ret += qingkuan[v];
			return ret;
		}else{
			if(t.equals("现在")){
				ret += "您的"+mode;
				ret += qingkuan[v];
				
				return ret;
			}else{
				ret += "在"+t+"的农历";
				for(int rep=0;rep<guaStatus[yong][0].length;rep++){
					ret += dizhiyue[guaStatus[yong][0][rep]];
					if(rep!=guaStatus[yong][0].length-1)
						ret += "、";
				}
				ret += "月中，您的"+mode;
				ret += qingkuan[v];
				// Grade 3 adds no advice.
				if(v<=2)
					ret += "请把握好时机！";
				if(v>=4)
					ret += "请提前做好应对准备。";
				return ret;
			}
		}			
	}
	
	/**
	 * Returns the column of wxFrom's row that holds wxTo. If wxTo is not in that row, it returns
	 * 0.
	 */
	public int getWxLevel(int wxFrom,int wxTo){
		for(int rep=0;rep<5;rep++){
			if(wxTable[wxFrom][rep]==wxTo){
				return rep;
			}
		}
		// not found: fall back to the first level
		return 0;
	}
	
	public int dataToGua(int data[]){
		for(int rep=0;rep<8;rep++)
			if(data[0]==guaData[rep][0]&&data[1]==guaData[rep][1]&&data[2]==guaData[rep][2])
				return rep;
		// not found: fall back to the first gua
		return 0;
	}
	
	/**
	 * Returns a copy, so getGua can flip a line without altering guaData.
	 */
	public int[] guaToData(int gua){
		return guaData[gua].clone();
	}
	
	public int [][] getGua(int a,int b,int dong){
		// Maps 1 to 8 onto 0 to 7, with 8 and every multiple of 8 going to 7. dong is mapped the
		// same way onto 0 to 5.
		a%=8;
		a--;
		if(a<0)
			a=7;
		b%=8;
		b--;
		if(b<0)
			b=7;
		dong%=6;
		dong--;
		if(dong<0)
			dong=5;
		
		int
			data1[] = guaToData(a),data2[] = guaToData(b);
		int
			value[][] = new int[3][2];
		
		value[0][0] = a;
		value[0][1] = b;
		
		// The mutual hexagram is built before the moving line is flipped below. For 352 it gives
		// upper 5 and lower 2.
		value[1][0] = dataToGua(new int[]{data2[2],data1[0],data1[1]});
		value[1][1] = dataToGua(new int[]{data2[1],data2[2],data1[0]});
		
		if(dong<3){
			value[2][0] = a;
			if(data2[dong]==0)
				data2[dong] = 1;
			else
				data2[dong] = 0;
			value[2][1] = dataToGua(data2);
		}
		else{
			value[2][1] = b;
			if(data1[dong-3]==0)
				data1[dong-3] = 1;
			else
				data1[dong-3] = 0;
			value[2][0] = dataToGua(data1);
			
		}
		
		return value;
	}
	
	/**
	 * Returns 3 when zhi is in no group.
	 */
	public int getZhiFeng(int zhi,int gua){
		for(int rep = 0;rep<4;rep++)
			for(int rep1=0;rep1<guaStatus[gua][rep].length;rep1++)
				if(zhi==guaStatus[gua][rep][rep1])
					return rep;
		return 3;
	}

	@Override
	public void onSelectItem(int item) {
		// Item 0 is the only button added in onCreate, "返回".
		if(item==0)
			this.finish();
	}
}
