/*
 * Carries one page's layout settings as public mutable fields; paddings and spacings start at
 * fixed defaults, while PageLineNum starts at -1 and line and page sizes at 0 until assigned.
 */
package com.eltetec.txtreaderlib.main;

public class PageParam {
    public int PaddingLeft = 20;//内容文本内边距
    public int PaddingBottom = 20;
    public int PaddingTop = 20;
    public int PaddingRight = 20;

    public int ParagraphMargin = 0;//段落之间间距
    public int VerticalLinePadding = 30;
    public int HorizonalLinePadding = 30;
    public int LinePadding = 30;


    public int PageLineNum = -1;//每页的行数
    public float LineWidth = 0;
    public float LineHeight = 0;
    public float TextPadding = 5;//文字行间距
    public int PageWidth = 0;
    public int PageHeight = 0;


}
