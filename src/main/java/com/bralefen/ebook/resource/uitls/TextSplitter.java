/*
 * Works out how many text lines and characters per line fit on the screen, then cuts a text body
 * into pages of that size. getPages first runs getLinesAndColumns, which stores lines, columns and
 * maximumWordCount in fields from the display metrics, system bar heights, padding and text size.
 * paginateText then walks the text with those limits and pads pages with spaces. The remaining
 * methods are independent helpers for page counts, glyph measurement and fixed-size slicing.
 */
package com.bralefen.ebook.resource.uitls;

import android.content.Context;
import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import java.util.ArrayList;
import java.util.List;

public class TextSplitter {
    //分页内容边距
    private int paddingTopBottom = 60; // 合理的边距值，可以根据实际需求调整
    private int paddingLeftRight = 50; // 水平方向的边距同样重要
    /**
     * In sp. A change only takes effect at the next getLinesAndColumns or getPages call.
     */
    private float textSize = 24; // 字体大小，默认值为 24
    /**
     * Extra gap as a fraction of the text size, so each line takes (1 + 0.8) × the text size in
     * pixels.
     */
    private float lineSpacingMultiplier = 0.8f; // 行距倍数，默认值为 0.8f
    private float density = 0;
    private int screenHeight = 0;
    private int screenWidth = 0;
    private int availableWidth = 0;
    private int availableHeight = 0;
    private int lines = 0;
    private int columns = 0;
    /**
     * Equals lines × columns and stays 0 until getLinesAndColumns has run.
     */
    private int maximumWordCount = 0;
    private JUtils jUtil = new JUtils();
    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }
    public List<String> getPages(Context context, String body) throws Exception {
        //初始化分页配置
        this.getLinesAndColumns(context);

        // 进行分页处理
        return paginateText(body, this.lines, this.columns, this.maximumWordCount);
    }

    /**
     * Each character is treated as a square cell one text size wide, so columns come from dividing
     * the available width by the text size.
     */
    public void getLinesAndColumns(Context context){
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

        // 获取屏幕宽度、高度和密度
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        density = displayMetrics.density;

        // 获取状态栏的高度
        int statusBarHeight = jUtil.getStatusBarHeight(context);

        // 获取底部导航栏的高度
        int navigationBarHeight = jUtil.getNavigationBarHeight(context);

        // 将dp值转换为px值
        int paddingTopBottomPx = jUtil.densityToPixel(context, paddingTopBottom);
        int paddingLeftRightPx = jUtil.densityToPixel(context, paddingLeftRight);

        // 计算实际的高度和宽度，减去边距
        availableWidth = screenWidth - paddingLeftRightPx;
        availableHeight = screenHeight - statusBarHeight - navigationBarHeight - paddingTopBottomPx;

        float textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, displayMetrics);
        // 使用换算后的字体大小和 lineSpacingMultiplier 计算出总行距
        float totalLineSpacing = lineSpacingMultiplier * textSizePx + textSizePx;

        // 一页能承载多少行
        this.lines = Math.round(availableHeight / totalLineSpacing) - 1;

        // 每行能容纳字数
        this.columns = Math.round(availableWidth / textSizePx);
        //总字数
        this.maximumWordCount = lines * columns;

        System.out.println("[...]:当前屏幕每页可显示的行数，列数，总字数: "+this.lines+"-"+ this.columns+"-"+ this.maximumWordCount);
    }
    /**
     * A newline or a full row moves to the next line, and a newline is itself counted as a
     * character. Example with lines = 3: "ab\nc\nd\n" reaches currentLine 3 at the third newline,
     * so that page ends with the newline included. A null text throws.
     */
    public List<String> paginateText(String text, int lines, int columns, int maximumWordCount) {
        List<String> pages = new ArrayList<>();
        StringBuilder currentPage = new StringBuilder();
        int currentLine = 0;
        int currentColumn = 0;
        int currentWordCount = 0;

        int length = text.length();

        for (int j = 0; j < length; j++) {
            char currentChar = text.charAt(j);

            // Handle newline characters
            if (currentChar == '\n' || currentColumn == columns) {
                currentLine++;
                currentColumn = 0;
            }

            // Append character to current page
            currentPage.append(currentChar);

            // Update column and word count
            currentColumn++;
            currentWordCount++;

            // Check for pagination conditions: the page is full once its last line is filled, or
            // once a newline starts a line below it
            boolean isPageFull = (currentLine == lines - 1 && currentColumn == columns) || currentLine == lines;
            boolean isWordCountReached = currentWordCount == maximumWordCount;

            // If page is full or word count reaches limit, add the page and reset
            if (isWordCountReached || isPageFull) {
                // Ensure the page has enough spaces if needed
                while (currentWordCount < maximumWordCount) {
                    currentPage.append(" ");
                    currentWordCount++;
                    if (currentColumn == columns) {
                        currentPage.append("\n");
                        currentColumn = 0;
                    }
                }

                pages.add(currentPage.toString());
                currentPage = new StringBuilder(); // Reset for the next page
                currentLine = 0;
                currentColumn = 0;
                currentWordCount = 0;
            }
        }

        // Add any remaining content as the last page
        if (currentPage.length() > 0) {
            // Ensure the last page has enough spaces if needed
            while (currentPage.length() < maximumWordCount) {
                // This padding counts the builder's length, which includes newlines, unlike
                // currentWordCount above.
                currentPage.append(" ");
            }
            pages.add(currentPage.toString());
        }

        // 避免因为\n造成的计算问题
        pages.add("");

        // The list always ends with an empty entry, so an empty text returns a list holding only
        // "".
        return pages;
    }
    /**
     * Ceiling division: 25 characters at 10 per page gives 2 full pages plus 1, so 3. A per-page
     * value of 0 throws ArithmeticException.
     */
    public int calculateTotalPages(int totalCharacters, int totalCharactersPerPage) {
        int fullPages = totalCharacters / totalCharactersPerPage;
        return (totalCharacters % totalCharactersPerPage == 0) ? fullPages : fullPages + 1;
    }

    public float[] measureTextSize(Paint paint, String text) {
        float textWidth = paint.measureText(text);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        // ascent is negative, so descent minus ascent is the full glyph height without line
        // leading.
        float textHeight = fontMetrics.descent - fontMetrics.ascent;
        return new float[] { textWidth, textHeight };
    }

    /**
     * Slices into consecutive pageSize chunks, and only the last may be shorter: "abcdefg" with 3
     * gives "abc", "def", "g".
     */
    public List<String> paginateString(String input, int pageSize) {
        List<String> pages = new ArrayList<>();

        // 检查输入的字符串和页大小是否有效
        if (input == null || input.isEmpty() || pageSize <= 0) {
            return pages;
        }

        // 遍历字符串，按照每页的大小进行分割
        for (int i = 0; i < input.length(); i += pageSize) {
            int end = Math.min(i + pageSize, input.length());
            String page = input.substring(i, end);
            pages.add(page);
        }

        return pages;
    }
}
