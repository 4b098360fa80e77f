-- 字典库：数据库 PKGVALIDATE 及存储过程 USP_C_ZD
-- USP_C_ZD(表名, 字段名, 字段值, OUT appcode, OUT appmsg)：返回该表中该字段等于该值的行数，列名为 NUM
CREATE DATABASE IF NOT EXISTS PKGVALIDATE;
USE PKGVALIDATE;

DROP PROCEDURE IF EXISTS USP_C_ZD;
DELIMITER //
CREATE PROCEDURE USP_C_ZD(IN p_table VARCHAR(64), IN p_field VARCHAR(64), IN p_value VARCHAR(4000),
	OUT p_appcode INT, OUT p_appmsg VARCHAR(200))
BEGIN
	SET @zd_sql = CONCAT('SELECT COUNT(*) AS NUM FROM ', p_table, ' WHERE ', p_field, ' = ?');
	SET @zd_value = p_value;
	PREPARE stmt FROM @zd_sql;
	EXECUTE stmt USING @zd_value;
	DEALLOCATE PREPARE stmt;
	SET p_appcode = 0;
	SET p_appmsg = '成功';
END //
DELIMITER ;
